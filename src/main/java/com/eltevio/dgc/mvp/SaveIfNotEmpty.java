/*
 * Saves a channel list through the presenter's dao unless the list is empty, in which case it
 * emits false without touching storage. Each path logs a short debug tag.
 */
package com.eltevio.dgc.mvp;

import com.eltevio.db.bean.Channel;
import com.waychel.tools.log.Logger;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class SaveIfNotEmpty implements Func1<List<Channel>, Observable<Boolean>> {
    final PinDaoListPresenter presenter;

    SaveIfNotEmpty(PinDaoListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<Boolean> call(List<Channel> channels) {
        return saveIfNotEmpty(channels);
    }

    public Observable<Boolean> saveIfNotEmpty(List<Channel> channels) {
        // A null list throws here. Only an empty list is turned into false, so downstream cannot
        // tell "nothing to save" from a false reported by the dao.
        if (channels.isEmpty()) {
            Logger.d("empty");
            return Observable.just(false);
        } else {
            Logger.d("save");
            return presenter.dao.saveChannels(channels);
        }
    }
}
