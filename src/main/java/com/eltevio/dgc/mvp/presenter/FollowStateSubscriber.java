package com.eltevio.dgc.mvp.presenter;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.entity.api.CloudPinDaoApi;

class FollowStateSubscriber extends ApiSubscriber<CloudPinDaoApi> {
    final ChannelPresenter presenter;
    final Channel channel;

    FollowStateSubscriber(ChannelPresenter presenter, Channel channel) {
        this.presenter = presenter;
        this.channel = channel;
    }

    @Override
    public void onNext(CloudPinDaoApi api) {
        if (ChannelPresenter.isFollowed(ChannelPresenter.readInfo(api), channel)) {
            presenter.callback.onStart();
        } else {
            presenter.callback.onFinish();
        }
    }

    @Override
    protected void onError(ApiException e) {
        presenter.callback.onFinish();
    }

    @Override
    public void onCompleted() {
    }
}
