/*
 * Follow-button handler for a featured channel row. A user with no stored user name is sent to the
 * login screen; otherwise the row's presenter toggles the follow state of the bound channel.
 */
package com.eltevio.dgc.adapter;

import android.content.Intent;
import android.view.View;

import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.activity.LoginActivity;
import com.eltevio.dgc.mvp.presenter.ChannelPresenter;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.waychel.tools.log.Logger;

class ChannelFollowClickListener implements View.OnClickListener {
    final FeaturedChannelAdapter owner;
    final ChannelPresenter presenter;
    final Channel channel;

    ChannelFollowClickListener(FeaturedChannelAdapter owner, ChannelPresenter presenter, Channel channel){
        this.owner = owner;
        this.presenter = presenter;
        this.channel = channel;
    }
    @Override
    public void onClick(View v) {
        Logger.log(SettingsPrefs.getInstance().getUserName() +":name:");
        // Only null counts as logged out; an empty user name still goes to toggleFollow.
        if (SettingsPrefs.getInstance().getUserName() == null) {
            owner.context.startActivity(new Intent(owner.context, LoginActivity.class));
        } else {
            presenter.toggleFollow(channel);
        }
    }
}
