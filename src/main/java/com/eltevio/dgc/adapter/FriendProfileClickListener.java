/*
 * Click handler that opens the profile screen of one chat message's sender: it keeps the message
 * and its adapter, and on click sends an explicit intent carrying the message's uid under
 * "user_id".
 */
package com.eltevio.dgc.adapter;

import android.content.Intent;
import android.view.View;

import com.eltevio.dgc.activity.PersonalMainActivity;
import com.eltevio.dgc.entity.ChatMsgEntity;

class FriendProfileClickListener implements View.OnClickListener {
    final ChatMsgEntity message;

    final FriendAdapter owner;

    FriendProfileClickListener(FriendAdapter owner, ChatMsgEntity entity) {
        this.owner = owner;
        this.message = entity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("user_id", this.message.getUid());

        // The adapter's context both resolves the target class and starts the activity.
        intent.setClass(this.owner.context, PersonalMainActivity.class);
        this.owner.context.startActivity(intent);
    }
}
