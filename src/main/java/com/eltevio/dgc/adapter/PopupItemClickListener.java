package com.eltevio.dgc.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.eltevio.dgc.entity.event.PindaoListEvent;
import com.eltevio.dgc.mvp.PinDaoListPresenter;

import org.greenrobot.eventbus.EventBus;

class PopupItemClickListener implements AdapterView.OnItemClickListener {
    final SectionChannelAdapter.SectionChannelLongClickListener holder;

    PopupItemClickListener(SectionChannelAdapter.SectionChannelLongClickListener sectionChannelLongClickListener) {
        this.holder = sectionChannelLongClickListener;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        this.holder.dialog.dismiss();
        if (index == 0) {
            if (this.holder.channel.getTop_pindao()) {
                this.holder.channel.setTop_pindao(false);
            } else {
                this.holder.channel.setTop_pindao(true);
            }
        } else if (index == 1) {
            this.holder.channel.setIs_stared(false);
            this.holder.getAdapter().channels.remove(this.holder.position);
        } else {
            this.holder.channel.setUnread_cnt(0);
            this.holder.getAdapter().startSectionActivity(this.holder.channel);
        }
        PinDaoListPresenter.INSTANCE.addChannel(this.holder.channel);
        this.holder.getAdapter().notifyDataSetChanged();
        EventBus.getDefault().post(new PindaoListEvent("pin_dao_upload_now"));
    }
}
