/*
 * Does the same kind rewrite as NormalizeChannelType but leaves type alone: a kind other than
 * "huashuo_pd" moves into the title, and the kind becomes "huashuo_pd".
 */
package com.eltevio.dgc.mvp;

import com.eltevio.db.bean.Channel;

import rx.functions.Func1;

class NormalizeKindFunc implements Func1<Channel, Channel> {
    final PinDaoListPresenter presenter;

    NormalizeKindFunc(PinDaoListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Channel call(Channel channel) {
        return normalizeKind(channel);
    }

    public Channel normalizeKind(Channel channel) {
        // Calling equals on getKind() makes a null kind throw; channels already of kind
        // "huashuo_pd" pass through unchanged.
        if (!channel.getKind().equals("huashuo_pd")) {
            channel.setTitle(channel.getKind());
            channel.setKind("huashuo_pd");
        }
        return channel;
    }
}
