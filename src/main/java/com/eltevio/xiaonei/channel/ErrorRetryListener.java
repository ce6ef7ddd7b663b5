/*
 * Reloads the featured channel data when the error view is tapped, by calling the owning
 * fragment's loadData(true).
 */
package com.eltevio.xiaonei.channel;

import android.view.View;

/**
 * 加载报错重试
 */
class ErrorRetryListener implements View.OnClickListener {

    final FeaturedChannelFragment outer;

    ErrorRetryListener(FeaturedChannelFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.loadData(true);
    }
}
