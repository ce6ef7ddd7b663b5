/*
 * Gates the cloud fetch on a Boolean. True switches to the presenter's fetchCloudChannels stream,
 * and false gives an empty stream, so the chain completes without fetching.
 */
package com.eltevio.dgc.mvp;

import com.eltevio.dgc.entity.CloudPinDaoInfo;

import rx.Observable;
import rx.functions.Func1;

class FetchIfTrueFunc implements Func1<Boolean, Observable<CloudPinDaoInfo>> {
    final PinDaoListPresenter presenter;

    FetchIfTrueFunc(PinDaoListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<CloudPinDaoInfo> call(Boolean enabled) {
        return fetchIfTrue(enabled);
    }

    public Observable<CloudPinDaoInfo> fetchIfTrue(Boolean enabled) {
        // Auto-unboxing makes a null flag throw NullPointerException here.
        return enabled ? presenter.fetchCloudChannels() : Observable.<CloudPinDaoInfo>empty();
    }
}
