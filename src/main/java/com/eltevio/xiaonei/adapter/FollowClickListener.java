/*
 * Handles a tap on a follow control in the recommended-posts list. When no user name is stored, it
 * opens the login screen and stops. Otherwise it records a statistics event, asks the presenter to
 * follow the bound channel, and has the adapter redraw its rows.
 */
package com.eltevio.xiaonei.adapter;

import android.content.Intent;
import android.view.View;

import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.activity.LoginActivity;
import com.eltevio.dgc.mvp.presenter.ChannelPresenter;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.dgc.util.StatisticsUtil;
import com.waychel.tools.log.Logger;

class FollowClickListener implements View.OnClickListener {
    final RecommendPostsAdapter adapter;
    final Channel channel;
    final ChannelPresenter presenter;

    FollowClickListener(RecommendPostsAdapter recommendPostsAdapter, ChannelPresenter channelPresenter, Channel channel) {
        this.adapter = recommendPostsAdapter;
        this.presenter = channelPresenter;
        this.channel = channel;
    }

    @Override
    public void onClick(View view) {
        // A missing name is logged as "null:name:", because Java string concatenation turns null
        // into that text.
        Logger.debug(SettingsPrefs.getInstance().getUserName() + ":name:");
        // Not logged in: send the user to the login screen instead of following
        if (SettingsPrefs.getInstance().getUserName() == null) {
            this.adapter.context.startActivity(new Intent(this.adapter.context, LoginActivity.class));
            return;
        }
        StatisticsUtil.onEvent(view.getContext(), "RECOMMEND_FOLLOW");
        this.presenter.follow(this.channel);
        // Redraws every row, not only this one, so the list reflects whatever follow state it
        // reads after the presenter call.
        this.adapter.notifyDataSetChanged();
    }
}
