package com.eltevio.dgc.mvp.presenter;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.api.CommUpImgApi;

class UploadPicSubscriber extends ApiSubscriber<CommUpImgApi> {
    final UploadPicPresenter presenter;

    UploadPicSubscriber(UploadPicPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(CommUpImgApi result) {
        if (result.isRet()) {
            presenter.view.showDialog(result.getImg_id(), result.getMsg());
        } else {
            presenter.view.showToast(null, result.getMsg());
        }
    }

    @Override
    protected void onError(ApiException e) {
        presenter.view.showToast(null, e.getErrorMsg());
    }

    @Override
    public void onCompleted() {
    }
}
