/*
 * Opens the section screen for a tapped channel in the featured list. It passes the Channel
 * itself, its id and a source marker as extras, and starts the screen for a result with request
 * code 0 from the owning fragment, so the result returns to that fragment.
 */
package com.eltevio.xiaonei.channel;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.activity.SectionMainActivity;

/**
 * 打开频道
 */
class ChannelOpenListener implements AdapterView.OnItemClickListener {

    final FeaturedChannelFragment outer;

    ChannelOpenListener(FeaturedChannelFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null item from the adapter is ignored, and nothing is started.
        Channel kind = (Channel) parent.getAdapter().getItem(position);
        if (kind != null) {
            Intent intent = new Intent();
            intent.putExtra("from", "_section_fragment");
            intent.putExtra("kind_id", kind.getId());
            intent.putExtra("data", kind);
            intent.setClass(outer.getActivity(), SectionMainActivity.class);
            outer.startActivityForResult(intent, 0);
        }
    }
}
