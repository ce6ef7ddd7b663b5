/*
 * Normalizes a channel. Any kind other than "huashuo_pd" is copied into the title and replaced
 * with "huashuo_pd", and every channel gets type 1.
 */
package com.eltevio.dgc.mvp;

import com.eltevio.db.bean.Channel;

import rx.functions.Func1;

class NormalizeChannelType implements Func1<Channel, Channel> {
    final PinDaoListPresenter presenter;

    NormalizeChannelType(PinDaoListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Channel call(Channel channel) {
        return normalizeChannelType(channel);
    }

    public Channel normalizeChannelType(Channel channel) {
        if (!channel.getKind().equals("huashuo_pd")) {
            // Example: kind "sports" becomes title "sports" and kind "huashuo_pd", and the old
            // title is overwritten.
            channel.setTitle(channel.getKind());
            channel.setKind("huashuo_pd");
        }

        channel.setType(1);

        return channel;
    }
}
