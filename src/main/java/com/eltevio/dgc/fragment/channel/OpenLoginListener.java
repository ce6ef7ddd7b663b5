/*
 * Opens LoginActivity when the create form's login prompt is tapped, using the fragment's host
 * context.
 */
package com.eltevio.dgc.fragment.channel;

import android.content.Intent;
import android.view.View;

import com.eltevio.dgc.activity.LoginActivity;

class OpenLoginListener implements View.OnClickListener {
    final CreateChannelFragment fragment;

    OpenLoginListener(CreateChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(fragment.getHostContext(), LoginActivity.class);
        fragment.startActivity(intent);
    }
}
