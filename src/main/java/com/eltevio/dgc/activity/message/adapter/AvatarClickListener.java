/*
 * Opens the profile screen for the user whose avatar was tapped, passing that message's uid as the
 * "user_id" extra and starting the activity from the adapter's context.
 */
package com.eltevio.dgc.activity.message.adapter;

import android.content.Intent;
import android.view.View;

import com.eltevio.dgc.activity.PersonalMainActivity;
import com.eltevio.dgc.entity.ChatMsgEntity;

/**
 * 头像onClick
 *
 */
class AvatarClickListener implements View.OnClickListener {
    final ConversationAdapter adapter;
    final ChatMsgEntity entity;

    AvatarClickListener(ConversationAdapter adapter, ChatMsgEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("user_id", entity.getUid());
        intent.setClass(adapter.context, PersonalMainActivity.class);
        adapter.context.startActivity(intent);
    }
}
