/*
 * Opens the section screen for a tapped channel: the item is read back from the list's own adapter
 * and, when present, is sent in an Intent to SectionMainActivity along with a source marker and
 * its id, started for a result.
 */
package com.eltevio.dgc.fragment.channel;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.activity.SectionMainActivity;

class ChannelItemClickListener
        implements AdapterView.OnItemClickListener {

    final ChannelListFragment section;

    ChannelItemClickListener(ChannelListFragment section) {
        this.section = section;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
                            View view, int position, long id) {
        Channel channel;
        channel = (Channel) parent.getAdapter().getItem(position);
        // A null item starts nothing, so taps on positions with no channel are ignored.
        if (channel != null) {
            Intent intent = new Intent();
            intent.putExtra("from", "_section_fragment");
            intent.putExtra("kind_id", channel.getId());
            intent.putExtra("data", channel);
            intent.setClass(section.getActivity(), SectionMainActivity.class);
            section.startActivityForResult(intent, 0);
        }
    }
}
