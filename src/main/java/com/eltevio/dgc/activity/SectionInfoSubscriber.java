package com.eltevio.dgc.activity;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.api.SectionMainApi;

class SectionInfoSubscriber extends ApiSubscriber<SectionMainApi> {
    final SectionMainActivity activity;

    SectionInfoSubscriber(SectionMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(SectionMainApi sectionApi) {
        if (sectionApi.isRet()) {
            activity.showSection(sectionApi);
        } else {
            activity.showMessage(sectionApi.getMsg());
        }
    }

    @Override
    protected void onError(ApiException e) {
        activity.showMessage(e.getErrorMsg());
    }

    @Override
    public void onCompleted() {
    }
}
