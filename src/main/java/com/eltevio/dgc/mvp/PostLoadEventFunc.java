/*
 * On a true result, evicts everything from the presenter's cache and posts a "pin_dao_load" event
 * so listeners reload. It then re-emits the same Boolean so the chain continues with either value.
 */
package com.eltevio.dgc.mvp;

import com.eltevio.dgc.entity.event.PindaoListEvent;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

class PostLoadEventFunc implements Func1<Boolean, Observable<Boolean>> {
    final PinDaoListPresenter presenter;

    PostLoadEventFunc(PinDaoListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<Boolean> call(Boolean aBoolean) {
        return postLoadIfTrue(aBoolean);
    }

    public Observable<Boolean> postLoadIfTrue(Boolean aBoolean) {
        if (aBoolean) {
            // Eviction comes before the post, so listeners handling the event find the cache
            // already emptied.
            presenter.cache.evictAll();
            EventBus.getDefault().post(new PindaoListEvent("pin_dao_load"));
        }
        return Observable.just(aBoolean);
    }
}
