package com.eltevio.dgc.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.eltevio.api.ApiClient;
import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.ActivityEvent;
import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.content.NetRequestResult;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.dgc.widget.custom.OCTitleLayout;

import selnotia.hjlly.R;

/**
 * 编辑频道（导航目标）：频道在以本类名为键的 extra 中；改名称和简介，保存成功后以 RESULT_OK 按同一键交回改好的频道
 */
public class EditChannelActivity extends BaseFragmentActivity implements View.OnClickListener {
    Channel channel;
    EditText nameEdit, descEdit;

    @Override
    protected void initLayout() {
        setContentView(R.layout.edit_post_layout);
        channel = getIntent().getParcelableExtra(EditChannelActivity.class.getName());
    }

    @Override
    protected void initViews() {
        OCTitleLayout titleLayout = (OCTitleLayout) findViewById(R.id.custom_title_layout);
        titleLayout.setTitleText(getString(R.string.oc_edit_channel));
        titleLayout.getRightBtn().setText(R.string.oc_save);
        titleLayout.getRightBtn().setOnClickListener(this);
        nameEdit = (EditText) findViewById(R.id.subject);
        nameEdit.setText(channel.getTitle());
        descEdit = (EditText) findViewById(R.id.content);
        descEdit.setText(channel.getDesc());
    }

    /**
     * 保存：名称不能空；频道没有的字段（位置、类型、分成等）不改
     */
    @Override
    public void onClick(View v) {
        String name = nameEdit.getText().toString().trim();
        if (name.isEmpty()) {
            showToast(this, getString(R.string.oc_edit_channel_need_name));
            return;
        }
        String desc = descEdit.getText().toString().trim();
        ApiClient.getApiService().editChannel(channel.getId(), SettingsPrefs.getInstance().getSUdid(), name, desc, channel.getImg_id(),
                false, "", "", channel.getAddr(), 0, "", "", "", 0, 0, 0)
                .compose(RxSchedulers.<NetRequestResult>applySchedulers())
                .compose(this.<NetRequestResult>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new EditChannelSubscriber(name, desc));
    }

    class EditChannelSubscriber extends ApiSubscriber<NetRequestResult> {
        final String name, desc;

        EditChannelSubscriber(String name, String desc) {
            this.name = name;
            this.desc = desc;
        }

        @Override
        public void onNext(NetRequestResult result) {
            if (result.isRet()) {
                channel.setTitle(name);
                channel.setDesc(desc);
                setResult(RESULT_OK, new Intent().putExtra(EditChannelActivity.class.getName(), channel));
                finish();
            } else {
                showToast(EditChannelActivity.this, "" + result.getMsg());
            }
        }

        @Override
        public void onCompleted() {
        }

        @Override
        protected void onError(ApiException e) {
            showToast(EditChannelActivity.this, e.getErrorMsg());
        }
    }
}
