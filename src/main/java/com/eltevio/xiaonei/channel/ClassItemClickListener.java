/*
 * Handles a tap in the class list: resets the fragment's page to 0, records and highlights the
 * tapped position, then asks the fragment to switch to that class.
 */
package com.eltevio.xiaonei.channel;

import android.view.View;
import android.widget.AdapterView;

import com.eltevio.dgc.entity.event.ChannelClassInfo;

import java.util.List;

class ClassItemClickListener implements AdapterView.OnItemClickListener {
    final FeaturedChannelFragment outer;
    /**
     * Raw list indexed by the click position; its items are cast to ChannelClassInfo.
     */
    final List items;

    ClassItemClickListener(FeaturedChannelFragment outer, List items) {
        this.outer = outer;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        outer.page = 0;
        outer.position = position;
        outer.classAdapter.setSelectedPosition(position);
        outer.classAdapter.notifyDataSetChanged();
        outer.selectClass((ChannelClassInfo) items.get(position));
    }
}
