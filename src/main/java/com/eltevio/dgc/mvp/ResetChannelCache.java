/*
 * Observable source that resets channel state when the presenter already has channels. It rebinds
 * the presenter's dao to the DAO session for the current device id, drops that id's cache entry
 * and then the whole cache, and posts a "pin_dao_load" event before emitting true. Otherwise it
 * emits false.
 */
package com.eltevio.dgc.mvp;

import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.entity.event.PindaoListEvent;
import com.eltevio.dgc.util.ChannelDao;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;

class ResetChannelCache implements Observable.OnSubscribe<Boolean> {
    final PinDaoListPresenter presenter;

    ResetChannelCache(PinDaoListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {

        resetCache(subscriber);
    }

    public void resetCache(Subscriber<? super Boolean> subscriber) {
        if (presenter.getChannels() != null) {
            // The dao is swapped first, so anything reacting to the event below reads through the
            // session for the current device id.
            presenter.dao = ChannelDao.getDaoSession(MainApplication.getContext(), SettingsPrefs.getInstance().getSUdid());
            presenter.cache.remove(SettingsPrefs.getInstance().getSUdid());
            presenter.cache.evictAll();
            EventBus.getDefault().post(new PindaoListEvent("pin_dao_load"));

            subscriber.onNext(true);
        } else {
            subscriber.onNext(false);
        }
        // onCompleted runs in both branches, so each subscriber sees exactly one value and then
        // completion.
        subscriber.onCompleted();
    }
}
