/*
 * Runs when a load subscribes and shows the loading text in the channel list, only when both
 * initialLoad and refreshing are set, so load-more requests never show it.
 */
package com.eltevio.xiaonei.channel;

import selnotia.hjlly.R;

import rx.functions.Action0;

class FeaturedLoadingHintAction implements Action0 {
    final FeaturedChannelFragment outer;

    FeaturedLoadingHintAction(FeaturedChannelFragment outer) {
        this.outer = outer;
    }

    @Override
    public void call() {
        if (outer.initialLoad && outer.refreshing) {
            outer.listView.setDataError(outer.getString(R.string.xlistview_header_hint_loading));
        }
    }
}
