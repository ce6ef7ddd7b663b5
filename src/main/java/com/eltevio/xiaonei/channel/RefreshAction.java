/*
 * An Rx action that redraws FeaturedChannelFragment's featured list by notifying its adapter, and
 * does nothing until that adapter exists.
 */
package com.eltevio.xiaonei.channel;

import rx.functions.Action0;

class RefreshAction implements Action0 {
    final FeaturedChannelFragment outer;

    RefreshAction(FeaturedChannelFragment outer) {
        this.outer = outer;
    }

    @Override
    public void call() {
        if (outer.featuredAdapter != null) {
            outer.featuredAdapter.notifyDataSetChanged();
        }
    }
}
