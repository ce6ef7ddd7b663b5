/*
 * Opens SectionMainActivity for the channel at the position captured when the row was bound. It
 * passes the channel id as kind_id, the page marker "public_section" and the Channel object
 * itself. The channel is read from the adapter's list at click time, not at bind time.
 */
package com.eltevio.dgc.adapter;

import android.content.Intent;
import android.view.View;

import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.activity.SectionMainActivity;

class ChannelClickListener implements View.OnClickListener
{
    final FollowedChannelAdapter adapter;
    final int position;

    ChannelClickListener(FollowedChannelAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        Channel ch = adapter.channels.get(position);
        Intent intent = new Intent();
        intent.setClass(adapter.context, SectionMainActivity.class);
        intent.putExtra("kind_id", ch.getId());
        intent.putExtra("page", "public_section");
        intent.putExtra("from_section_fragment", ch);
        adapter.context.startActivity(intent);
    }
}
