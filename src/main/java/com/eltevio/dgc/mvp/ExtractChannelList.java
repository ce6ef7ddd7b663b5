/*
 * Flattens a CloudPinDaoInfo into a stream of its channels, one emission per list element, so
 * later steps can map or filter each Channel.
 */
package com.eltevio.dgc.mvp;

import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.entity.CloudPinDaoInfo;

import rx.Observable;
import rx.functions.Func1;

class ExtractChannelList implements Func1<CloudPinDaoInfo, Observable<Channel>> {
    final PinDaoListPresenter presenter;

    ExtractChannelList(PinDaoListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<Channel> call(CloudPinDaoInfo cloudPinDaoInfo) {
        return extractChannels(cloudPinDaoInfo);
    }

    public Observable<Channel> extractChannels(CloudPinDaoInfo cloudPinDaoInfo) {
        // An empty list gives an Observable that only completes, so downstream sees no channels
        // rather than an error.
        return Observable.from(cloudPinDaoInfo.getList());
    }
}
