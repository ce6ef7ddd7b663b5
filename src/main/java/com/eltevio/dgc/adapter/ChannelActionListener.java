/*
 * Click handler for a channel row's follow control: it logs the stored user name, then asks the
 * row's presenter to toggle following for its channel.
 */
package com.eltevio.dgc.adapter;

import android.view.View;

import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.mvp.presenter.ChannelPresenter;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.waychel.tools.log.Logger;

class ChannelActionListener implements View.OnClickListener {
    final ChannelListAdapter adapter;
    final ChannelPresenter presenter;
    final Channel channel;

    ChannelActionListener(ChannelListAdapter adapter, ChannelPresenter presenter, Channel channel) {
        this.adapter = adapter;
        this.presenter = presenter;
        this.channel = channel;
    }

    public void onClick(View view) {
        Logger.info(SettingsPrefs.getInstance().getUserName() + ":name:");
        // The followed list is read from the adapter at click time, so a list swapped in after
        // binding is the one passed.
        this.presenter.toggleFollow(this.channel, adapter.followedChannels);
    }
}
