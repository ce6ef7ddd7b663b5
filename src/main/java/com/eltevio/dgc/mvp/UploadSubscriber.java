/*
 * Final subscriber for the channel upload. A true result logs a debug message, false is ignored,
 * and errors are logged with their exception.
 */
package com.eltevio.dgc.mvp;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.waychel.tools.log.Logger;

class UploadSubscriber extends ApiSubscriber<Boolean> {
    final PinDaoListPresenter presenter;

    UploadSubscriber(PinDaoListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * No work is needed on completion; results are handled one by one in onNext.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(Boolean aBoolean) {
        onUploadResult(aBoolean);
    }

    @Override
    protected void onError(ApiException ex) {
        Logger.e(ex.getMessage(), ex);
    }

    public void onUploadResult(Boolean aBoolean) {
        // A null value throws here on unboxing.
        if (aBoolean) {
            Logger.d("频道上传成功");
        }
    }
}
