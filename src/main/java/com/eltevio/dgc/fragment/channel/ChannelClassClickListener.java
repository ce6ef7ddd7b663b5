/*
 * Reacts to a tap in the channel class list by updating the owning ChannelListFragment's paging
 * and selection state, then asking it to load the tapped class by its id.
 */
package com.eltevio.dgc.fragment.channel;

import android.view.View;
import android.widget.AdapterView;

import com.eltevio.dgc.entity.event.ChannelClassInfo;

import java.util.List;

class ChannelClassClickListener
        implements AdapterView.OnItemClickListener {

    final ChannelListFragment section;
    final List classes;

    ChannelClassClickListener(ChannelListFragment section, List classes) {
        this.section = section;
        this.classes = classes;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
                            View view, int position, long id) {
        section.page = 0;
        section.classIndex = position;
        section.classAdapter.setSelectedPosition(position);
        // Invalidating the adapter makes the list rebuild its rows, so the new selected position
        // is drawn.
        section.classAdapter.notifyDataSetInvalidated();
        section.selectClass(((ChannelClassInfo) classes.get(position)).getClass_id());
    }
}
