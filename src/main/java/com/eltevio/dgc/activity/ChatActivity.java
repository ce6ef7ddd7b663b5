package com.eltevio.dgc.activity;

import android.widget.ListView;

import com.eltevio.api.ApiClient;
import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.ActivityEvent;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.activity.message.adapter.ConversationAdapter;
import com.eltevio.dgc.entity.api.ChatMsgApi;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.dgc.widget.custom.OCTitleLayout;

import selnotia.hjlly.R;

/**
 * 聊天列表（我的页导航目标）：to_uid；列出会话（sns/user_msgs），行可左滑，返回键先关上打开的行
 */
public class ChatActivity extends BaseFragmentActivity {
    ConversationAdapter adapter;

    @Override
    protected void initLayout() {
        setContentView(R.layout.list_page_layout);
    }

    @Override
    protected void initViews() {
        ((OCTitleLayout) findViewById(R.id.custom_title_layout)).setTitleText(getString(R.string.oc_chat_list_title));
        adapter = new ConversationAdapter(this);
        ((ListView) findViewById(R.id.list)).setAdapter(adapter);
    }

    @Override
    protected void initData() {
        ApiClient.getApiService().getUserMessages(SettingsPrefs.getInstance().getSUdid(), 0, 20).compose(RxSchedulers.<ChatMsgApi>applySchedulers())
                .compose(this.<ChatMsgApi>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new ConversationSubscriber());
    }

    @Override
    public void onBackPressed() {
        if (adapter.hasOpenItem()) {
            adapter.closeOpenItem();
        } else {
            super.onBackPressed();
        }
    }

    class ConversationSubscriber extends ApiSubscriber<ChatMsgApi> {
        @Override
        public void onNext(ChatMsgApi result) {
            if (result.isRet()) {
                adapter.setEntities(result.getList());
            } else {
                showToast(ChatActivity.this, "" + result.getMsg());
            }
        }

        @Override
        public void onCompleted() {
        }

        @Override
        protected void onError(ApiException e) {
            showToast(ChatActivity.this, e.getErrorMsg());
        }
    }
}
