package com.eltevio.dgc.fragment;

import com.eltevio.api.ApiSubscriber;
import com.eltevio.api.ApiException;
import com.eltevio.dgc.entity.DateUnReadCount;

import java.util.Locale;

class UnReadCountSubscriber extends ApiSubscriber {

    final MeFragment fragment;

    UnReadCountSubscriber(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {

        updatePendingCount((DateUnReadCount) o);
    }

    @Override
    protected void onError(ApiException e) {

        fragment.showToast(e.getErrorMsg());
    }

    @Override
    public void onCompleted() {

    }

    public void updatePendingCount(DateUnReadCount unReadCount){
        fragment.pendingCount = unReadCount.getPeding_cnt();
        if(unReadCount.getPeding_cnt() != 0){
            fragment.pendingCountTv.setText(String.format(Locale.CHINESE, "%d条待处理", unReadCount.getPeding_cnt()));
        } else {
            fragment.pendingCountTv.setText("");
        }
    }
}
