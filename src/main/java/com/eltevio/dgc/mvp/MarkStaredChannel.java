/*
 * Map step that sets each Channel's is_stared flag to true and passes the same instance on, so the
 * change is made on the object itself.
 */
package com.eltevio.dgc.mvp;

import com.eltevio.db.bean.Channel;

import rx.functions.Func1;

class MarkStaredChannel implements Func1<Channel, Channel> {
    final PinDaoListPresenter presenter;

    MarkStaredChannel(PinDaoListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Channel call(Channel channel) {
        return markStared(channel);
    }

    public Channel markStared(Channel channel) {
        channel.setIs_stared(true);
        return channel;
    }
}
