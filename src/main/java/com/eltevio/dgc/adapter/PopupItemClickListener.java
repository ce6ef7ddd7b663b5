/*
 * Handles a choice in the channel long-press menu. Index 0 toggles pinning, index 1 unfollows and
 * removes the row, and any other index clears the unread count and opens the channel. Every path
 * then passes the channel to PinDaoListPresenter, refreshes the adapter and posts an upload event.
 */
package com.eltevio.dgc.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.eltevio.dgc.entity.event.PindaoListEvent;
import com.eltevio.dgc.mvp.PinDaoListPresenter;

import org.greenrobot.eventbus.EventBus;

class PopupItemClickListener implements AdapterView.OnItemClickListener {
    final SectionChannelAdapter.SectionChannelLongClickListener longClick;

    PopupItemClickListener(SectionChannelAdapter.SectionChannelLongClickListener sectionChannelLongClickListener) {
        this.longClick = sectionChannelLongClickListener;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        this.longClick.dialog.dismiss();
        if (index == 0) {
            if (this.longClick.channel.getTop_pindao()) {
                this.longClick.channel.setTop_pindao(false);
            } else {
                this.longClick.channel.setTop_pindao(true);
            }
        } else if (index == 1) {
            this.longClick.channel.setIs_stared(false);
            // Removes by the position captured when the row was bound, not by looking up the
            // channel in the list.
            this.longClick.getAdapter().channels.remove(this.longClick.position);
        } else {
            this.longClick.channel.setUnread_cnt(0);
            this.longClick.getAdapter().startSectionActivity(this.longClick.channel);
        }
        PinDaoListPresenter.INSTANCE.addChannel(this.longClick.channel);
        this.longClick.getAdapter().notifyDataSetChanged();
        EventBus.getDefault().post(new PindaoListEvent("pin_dao_upload_now"));
    }
}
