package com.eltevio.dgc.mvp.presenter;

import android.widget.Toast;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.api.UploadChannelResultApi;

class FollowSubscriber extends ApiSubscriber<UploadChannelResultApi> {
    final ChannelPresenter presenter;

    FollowSubscriber(ChannelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(UploadChannelResultApi result) {
        if (result.isRet()) {
            presenter.callback.onStart();
        } else {
            Toast.makeText(presenter.context, result.getMsg() + "", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onError(ApiException e) {
        Toast.makeText(presenter.context, e.getErrorMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCompleted() {
    }
}
