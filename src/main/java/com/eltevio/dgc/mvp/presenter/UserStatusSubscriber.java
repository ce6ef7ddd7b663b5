package com.eltevio.dgc.mvp.presenter;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.api.DynamicMsgApi;
import com.waychel.tools.log.Logger;

class UserStatusSubscriber extends ApiSubscriber<DynamicMsgApi> {
    final UserStatusPresenter presenter;

    UserStatusSubscriber(UserStatusPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(DynamicMsgApi status) {
        if (status.isRet()) {
            presenter.save(status);
        }
        presenter.schedule();
    }

    @Override
    protected void onError(ApiException e) {
        Logger.d(e.getMessage());
        presenter.schedule();
    }
}
