package com.eltevio.dgc.fragment.chat;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.api.ChatRecord;

class ChatRecordSubscriber extends ApiSubscriber<ChatRecord> {
    final FriendMsgActivity activity;

    ChatRecordSubscriber(FriendMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(ChatRecord record) {
        if (record.isRet()) {
            activity.messages.clear();
            if (record.getList() != null) {
                activity.messages.addAll(record.getList());
            }
            activity.adapter.notifyDataSetChanged();
        } else {
            BaseFragmentActivity.showToast(activity, "" + record.getMsg());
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
