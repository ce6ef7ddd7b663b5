package com.eltevio.dgc.fragment.chat;

import android.widget.EditText;
import android.widget.ListView;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.ActivityEvent;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.activity.message.adapter.MessageAdapter;
import com.eltevio.dgc.entity.ChatMsg;
import com.eltevio.dgc.entity.api.ChatRecord;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.dgc.widget.custom.OCTitleLayout;

import java.util.ArrayList;
import java.util.List;

import selnotia.hjlly.R;

/**
 * 私信（聊天列表的行打开）：uid、name、tx_id；列出和对方的消息（sns/get_msgs），发文字（sns/send_msg）
 */
public class FriendMsgActivity extends BaseFragmentActivity {
    String uid;
    String name;
    final List<ChatRecord.ListBean> messages = new ArrayList<>();
    MessageAdapter adapter;
    EditText msgEdit;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_friend_msg);
        uid = getIntent().getStringExtra("uid");
        name = getIntent().getStringExtra("name");
    }

    @Override
    protected void initViews() {
        ((OCTitleLayout) findViewById(R.id.custom_title_layout)).setTitleText(name);
        adapter = new MessageAdapter(this, messages);
        ((ListView) findViewById(R.id.list)).setAdapter(adapter);
        msgEdit = (EditText) findViewById(R.id.friend_msg_et);
        findViewById(R.id.friend_msg_send_btn).setOnClickListener(new SendClickListener(this));
    }

    @Override
    protected void initData() {
        loadMessages();
    }

    void loadMessages() {
        ApiClient.getApiService().getChatMessages(SettingsPrefs.getInstance().getSUdid(), uid, 0, 20).compose(RxSchedulers.<ChatRecord>applySchedulers())
                .compose(this.<ChatRecord>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new ChatRecordSubscriber(this));
    }

    void send(String msg) {
        SettingsPrefs prefs = SettingsPrefs.getInstance();
        ApiClient.getApiService().sendMsgWithLength(prefs.getSUdid(), uid, msg, "0", 0, "", prefs.getLongitude(), prefs.getLatitude(), prefs.getAddress())
                .compose(RxSchedulers.<ChatMsg>applySchedulers()).compose(this.<ChatMsg>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SendMsgSubscriber(this));
    }
}
