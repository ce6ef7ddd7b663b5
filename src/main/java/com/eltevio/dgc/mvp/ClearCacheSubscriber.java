/*
 * Handles the Boolean result of a clear operation. On true it empties the presenter's cache and
 * posts a "pin_dao_load" event on the default EventBus so listeners reload the channel list. False
 * does nothing, and errors are only logged at debug level.
 */
package com.eltevio.dgc.mvp;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.event.PindaoListEvent;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.waychel.tools.log.Logger;

import org.greenrobot.eventbus.EventBus;

class ClearCacheSubscriber extends ApiSubscriber<Boolean> {
    final PinDaoListPresenter presenter;

    ClearCacheSubscriber(PinDaoListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(Boolean aBoolean) {
        onClearCache(aBoolean);
    }

    @Override
    protected void onError(ApiException ex) {
        Logger.d(ex.getMessage());
    }

    public void onClearCache(Boolean aBoolean) {
        if (aBoolean) {
            // The cache may be null, so it is checked first; the load event is still posted
            // whenever the result is true.
            if (presenter.cache != null) {
                presenter.cache.remove(SettingsPrefs.getInstance().getSUdid());
                presenter.cache.evictAll();
            }
            EventBus.getDefault().post(new PindaoListEvent("pin_dao_load"));
        }
    }
}
