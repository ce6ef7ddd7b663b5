/*
 * Wraps ChannelDao.saveChannels as a flatMap step, so the presenter's saveChannels chain can
 * persist the collected list and pass on the DAO's Boolean result.
 */
package com.eltevio.dgc.mvp;

import com.eltevio.db.bean.Channel;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class SaveChannelsLocalFunc implements Func1<List<Channel>, Observable<Boolean>> {
    final PinDaoListPresenter presenter;

    SaveChannelsLocalFunc(PinDaoListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<Boolean> call(List<Channel> channels) {
        return saveChannelsLocal(channels);

    }

    public Observable<Boolean> saveChannelsLocal(List<Channel> channels) {
        // Reaches the DAO through the presenter's package field, so it writes to the database
        // opened for the SUdid captured when the presenter was created.
        return presenter.dao.saveChannels(channels);
    }
}
