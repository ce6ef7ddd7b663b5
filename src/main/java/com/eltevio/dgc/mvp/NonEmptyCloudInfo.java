/*
 * Passes a CloudPinDaoInfo on unchanged only if its channel list has entries. An empty list
 * becomes an empty stream, which stops every later step for that item.
 */
package com.eltevio.dgc.mvp;

import com.eltevio.dgc.entity.CloudPinDaoInfo;

import rx.Observable;
import rx.functions.Func1;

class NonEmptyCloudInfo implements Func1<CloudPinDaoInfo, Observable<CloudPinDaoInfo>> {
    final PinDaoListPresenter presenter;

    NonEmptyCloudInfo(PinDaoListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<CloudPinDaoInfo> call(CloudPinDaoInfo cloudPinDaoInfo) {
        return nonEmptyInfo(cloudPinDaoInfo);
    }

    public Observable<CloudPinDaoInfo> nonEmptyInfo(CloudPinDaoInfo cloudPinDaoInfo) {
        // A null list throws NullPointerException at size(); only emptiness is handled, unlike in
        // NonEmptyChannelList.
        return cloudPinDaoInfo.getList().size() == 0 ? Observable.<CloudPinDaoInfo>empty() : Observable.just(cloudPinDaoInfo);
    }

}
