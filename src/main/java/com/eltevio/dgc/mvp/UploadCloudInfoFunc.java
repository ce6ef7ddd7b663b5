/*
 * Flat-map step that passes a CloudPinDaoInfo to the presenter's uploadCloudInfo and returns its
 * Boolean stream unchanged.
 */
package com.eltevio.dgc.mvp;

import com.eltevio.dgc.entity.CloudPinDaoInfo;

import rx.Observable;
import rx.functions.Func1;

class UploadCloudInfoFunc implements Func1<CloudPinDaoInfo, Observable<Boolean>> {
    final PinDaoListPresenter presenter;

    UploadCloudInfoFunc(PinDaoListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<Boolean> call(CloudPinDaoInfo cloudPinDaoInfo) {
        return uploadViaPresenter(cloudPinDaoInfo);
    }

    public Observable<Boolean> uploadViaPresenter(CloudPinDaoInfo cloudPinDaoInfo) {
        // Uses the presenter given at construction; uploadCloudInfo alone decides how the upload
        // runs and what it emits.
        return presenter.uploadCloudInfo(cloudPinDaoInfo);
    }
}
