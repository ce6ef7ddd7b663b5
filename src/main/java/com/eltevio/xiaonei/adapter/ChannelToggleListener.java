/*
 * Flips the tapped channel's tj_kind flag and tells the owning adapter to redraw its rows.
 */
package com.eltevio.xiaonei.adapter;

import android.view.View;

import com.eltevio.db.bean.Channel;

class ChannelToggleListener implements View.OnClickListener {
    final ChannelAdapter adapter;
    final Channel channel;

    ChannelToggleListener(ChannelAdapter adapter, Channel channel) {
        this.adapter = adapter;
        this.channel = channel;
    }


    @Override
    public void onClick(View v) {
        if(channel.isTj_kind()) {
            channel.setTj_kind(false);
        }else{
            channel.setTj_kind(true);
        }
        // The flag changes only the model; without this the list keeps showing the old state.
        adapter.notifyDataSetChanged();
    }
}
