/*
 * Hands a channel list to the presenter's dao for saving and returns the dao's Boolean stream, so
 * the save works as a flatMap step.
 */
package com.eltevio.dgc.mvp;

import com.eltevio.db.bean.Channel;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class SaveChannelsFunc implements Func1<List<Channel>, Observable<Boolean>> {
    final PinDaoListPresenter presenter;

    SaveChannelsFunc(PinDaoListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<Boolean> call(List<Channel> channels) {
        return saveChannels(channels);
    }

    public Observable<Boolean> saveChannels(List<Channel> channels) {
        // Uses whatever dao the presenter holds at call time; ResetChannelCache can swap it for
        // another device id's session.
        return presenter.dao.saveChannels(channels);
    }
}
