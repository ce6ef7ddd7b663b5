/*
 * Flattens a channel list into per-channel emissions and treats both a null and an empty list as
 * an empty stream, so later steps get no items instead of failing.
 */
package com.eltevio.dgc.mvp;

import com.eltevio.db.bean.Channel;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class NonEmptyChannelList implements Func1<List<Channel>, Observable<Channel>> {
    final PinDaoListPresenter presenter;

    NonEmptyChannelList(PinDaoListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<Channel> call(List<Channel> channelList) {
        return nonEmptyChannels(channelList);
    }

    public Observable<Channel> nonEmptyChannels(List<Channel> channelList) {
        // The null test comes first, so size() is never called on null.
        return channelList == null || channelList.size() == 0 ? Observable.<Channel>empty() : Observable.from(channelList);
    }
}
