/*
 * Requires login before creating a channel: a non-empty cached userName leads to submitChannel,
 * and anything else opens LoginActivity.
 */
package com.eltevio.dgc.fragment.channel;

import android.content.Intent;
import android.view.View;

import com.eltevio.dgc.activity.LoginActivity;

class SubmitClickListener implements View.OnClickListener {
    final CreateChannelFragment fragment;

    SubmitClickListener(CreateChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // userName is the value last cached by refreshLoginState.
        if (fragment.userName != null && fragment.userName.length() > 0) {
            fragment.submitChannel();
        } else {
            Intent intent = new Intent();
            intent.setClass(fragment.getHostContext(), LoginActivity.class);
            fragment.startActivity(intent);
        }
    }
}
