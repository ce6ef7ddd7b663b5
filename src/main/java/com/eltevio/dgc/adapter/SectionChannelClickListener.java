/*
 * Handles a tap on a channel: it zeroes the channel's unread count, asks the adapter to open that
 * channel's section screen, then refreshes the list so rows redraw with the cleared count.
 */
package com.eltevio.dgc.adapter;

import android.view.View;

import com.eltevio.db.bean.Channel;

class SectionChannelClickListener implements View.OnClickListener {
    final SectionChannelAdapter adapter;
    final Channel channel;

    SectionChannelClickListener(SectionChannelAdapter adapter, Channel channel) {
        this.adapter = adapter;
        this.channel = channel;
    }

    public void onClick(View view) {
        this.channel.setUnread_cnt(0);
        this.adapter.startSectionActivity(this.channel);
        // The refresh runs after the count is reset, so the redrawn row reads zero.
        this.adapter.notifyDataSetChanged();
    }
}
