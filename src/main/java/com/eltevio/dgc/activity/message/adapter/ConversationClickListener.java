/*
 * Handles a tap on a whole conversation row. It hides the row's unread badge at once, then opens
 * FriendMsgActivity with the entity's uid, name and tx_id as extras.
 */
package com.eltevio.dgc.activity.message.adapter;

import android.content.Intent;
import android.view.View;

import com.eltevio.dgc.entity.ChatMsgEntity;
import com.eltevio.dgc.fragment.chat.FriendMsgActivity;

class ConversationClickListener implements View.OnClickListener {
    final ConversationAdapter adapter;
    final ChatMsgEntity entity;
    /**
     * The holder is kept so the badge of the row that was tapped can be hidden without rebinding
     * the list.
     */
    final ConversationAdapter.ViewHolder holder;

    ConversationClickListener(ConversationAdapter adapter, ChatMsgEntity entity, ConversationAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.entity = entity;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A null entity makes the click do nothing at all.
        if (entity != null) {
            //                                重置未读数
            holder.newMsgView.setVisibility(View.GONE);
            //                    跳转到聊天界面
            Intent intent = new Intent();
            intent.putExtra("uid", entity.getUid());
            intent.putExtra("name", entity.getName());
            intent.putExtra("tx_id", entity.getTx_id());
            // Uses the tapped view's context to start the activity, not the adapter's context.
            intent.setClass(v.getContext(), FriendMsgActivity.class);
            v.getContext().startActivity(intent);
        }
    }
}
