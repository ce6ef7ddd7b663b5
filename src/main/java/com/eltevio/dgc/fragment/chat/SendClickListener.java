package com.eltevio.dgc.fragment.chat;

import android.view.View;

class SendClickListener implements View.OnClickListener {
    final FriendMsgActivity activity;

    SendClickListener(FriendMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String msg = activity.msgEdit.getText().toString().trim();
        if (msg.length() > 0) {
            activity.send(msg);
        }
    }
}
