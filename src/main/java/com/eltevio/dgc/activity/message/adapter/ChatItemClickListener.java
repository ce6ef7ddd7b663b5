/*
 * Click handler for chat item views that keeps a reference to the MessageAdapter passed in at
 * construction.
 */
package com.eltevio.dgc.activity.message.adapter;

import android.view.View;

class ChatItemClickListener implements View.OnClickListener {
    /**
     * Assigned only in the constructor and never reassigned.
     */
    final MessageAdapter adapter;

    ChatItemClickListener(MessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
    }

}
