/*
 * Opens the section search screen when the search control is clicked, handing it the channels
 * cached on ChannelListFragment as a parcelable list and starting it for a result.
 */
package com.eltevio.dgc.fragment.channel;

import android.content.Intent;
import android.view.View;

import com.eltevio.dgc.activity.SectionSearchActivity;

import java.util.ArrayList;

class SearchClickListener
        implements View.OnClickListener {

    final ChannelListFragment section;

    SearchClickListener(ChannelListFragment section) {
        this.section = section;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // An empty list replaces a null cache, so the extra put below is never null.
        if (ChannelListFragment.cachedChannels == null) {
            ChannelListFragment.cachedChannels = new ArrayList();
        }
        intent = new Intent();
        intent.setClass(section.getActivity(), SectionSearchActivity.class);
        intent.putParcelableArrayListExtra("pin_dao_list", (ArrayList) ChannelListFragment.cachedChannels);
        section.startActivityForResult(intent, 0);
    }
}
