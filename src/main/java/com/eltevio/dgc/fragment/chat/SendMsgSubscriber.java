package com.eltevio.dgc.fragment.chat;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.ChatMsg;

class SendMsgSubscriber extends ApiSubscriber<ChatMsg> {
    final FriendMsgActivity activity;

    SendMsgSubscriber(FriendMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(ChatMsg result) {
        if (result.isRet()) {
            activity.msgEdit.setText("");
            activity.loadMessages();
        } else {
            BaseFragmentActivity.showToast(activity, "" + result.getMsg());
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    protected void onError(ApiException e) {
        BaseFragmentActivity.showToast(activity, e.getErrorMsg());
    }
}
