/*
 * Opens the section screen for a tapped channel, passing a fixed origin tag, the channel's id and
 * the channel itself as intent extras.
 */
package com.eltevio.xiaonei.adapter;

import android.content.Intent;
import android.view.View;

import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.activity.SectionMainActivity;

class ChannelItemClickListener implements View.OnClickListener {
    final ChannelSearchAdapter adapter;
    final Channel channel;

    ChannelItemClickListener(ChannelSearchAdapter adapter, Channel channel) {
        this.adapter = adapter;
        this.channel = channel;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("from", "_section_fragment");
        intent.putExtra("kind_id", channel.getId());
        // The whole Channel object goes in as an extra, so Channel must be Parcelable or
        // Serializable for this putExtra overload to compile.
        intent.putExtra("data",channel);
        intent.setClass(v.getContext(), SectionMainActivity.class);
        v.getContext().startActivity(intent);
    }
}
