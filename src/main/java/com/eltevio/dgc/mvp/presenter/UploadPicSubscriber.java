package com.eltevio.dgc.mvp.presenter;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.api.CommUpImgApi;
import com.eltevio.dgc.mvp.view.MessageView;

class UploadPicSubscriber extends ApiSubscriber<CommUpImgApi> {
    final MessageView view;

    UploadPicSubscriber(MessageView view) {
        this.view = view;
    }

    @Override
    public void onNext(CommUpImgApi result) {
        if (result.isRet()) {
            view.onUploadSuccess(result.getImg_id(), result.getMsg());
        } else {
            view.onUploadFailure(null, result.getMsg());
        }
    }

    @Override
    protected void onError(ApiException e) {
        view.onUploadFailure(null, e.getErrorMsg());
    }

    @Override
    public void onCompleted() {
    }
}
