/*
 * Click listener for a SectionFragment. When no user name is stored in SettingsPrefs, it opens
 * LoginActivity. Otherwise it stays on the screen and, if the parent is a ChannelFragment,
 * switches that parent to its second page.
 */
package com.eltevio.dgc.fragment;

import android.content.Intent;
import android.view.View;

import com.eltevio.dgc.activity.LoginActivity;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.xiaonei.channel.ChannelFragment;

class LoginClickListener implements View.OnClickListener {
    final SectionFragment owner;

    LoginClickListener(SectionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (SettingsPrefs.getInstance().getUserName() != null) {
            if (owner.getParentFragment() instanceof ChannelFragment) {
                ((ChannelFragment) owner.getParentFragment()).selectSecondPage();
            }
            // Returns whether or not the parent switched, so the login screen is never started
            // while a user name exists.
            return;
        }

        Intent intent = new Intent();
        intent.setClass(view.getContext(), LoginActivity.class);
        owner.startActivity(intent);
    }
}
