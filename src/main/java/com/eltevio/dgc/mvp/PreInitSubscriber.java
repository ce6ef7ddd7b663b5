/*
 * Final subscriber for pre-initialization. A true result posts a "pin_dao_load" event on the
 * default EventBus and logs a debug message, false is ignored, and errors are logged with their
 * exception at error level.
 */
package com.eltevio.dgc.mvp;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.event.PindaoListEvent;
import com.waychel.tools.log.Logger;

import org.greenrobot.eventbus.EventBus;

class PreInitSubscriber extends ApiSubscriber<Boolean> {
    final PinDaoListPresenter presenter;

    PreInitSubscriber(PinDaoListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Completion needs no action; the outcome is handled per value in onNext.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(Boolean aBoolean) {
        onPreInitResult(aBoolean);
    }

    @Override
    protected void onError(ApiException ex) {
        Logger.e(ex.getMessage(), ex);
    }

    public void onPreInitResult(Boolean aBoolean) {
        if (aBoolean) {
            EventBus.getDefault().post(new PindaoListEvent("pin_dao_load"));
            Logger.d("preInit 成功");
        }
    }
}
