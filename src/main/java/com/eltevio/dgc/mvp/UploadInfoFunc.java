/*
 * Performs the same upload as UploadCloudInfoFunc, but reaches the presenter through the
 * UploadOrFetchFunc that owns it. It logs a debug tag before each upload.
 */
package com.eltevio.dgc.mvp;

import com.eltevio.dgc.entity.CloudPinDaoInfo;
import com.waychel.tools.log.Logger;

import rx.Observable;
import rx.functions.Func1;

class UploadInfoFunc implements Func1<CloudPinDaoInfo, Observable<Boolean>> {
    /*package*/ final UploadOrFetchFunc parent;

    UploadInfoFunc(UploadOrFetchFunc uploadOrFetchFunc) {
        this.parent = uploadOrFetchFunc;
    }

    @Override
    public Observable<Boolean> call(CloudPinDaoInfo cloudPinDaoInfo) {
        return uploadInfo(cloudPinDaoInfo);
    }

    public Observable<Boolean> uploadInfo(CloudPinDaoInfo cloudPinDaoInfo) {
        Logger.d("上传");
        return parent.presenter.uploadCloudInfo(cloudPinDaoInfo);
    }
}
