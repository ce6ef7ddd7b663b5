package com.eltevio.dgc.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.eltevio.api.ApiClient;
import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.ActivityEvent;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.content.PublicPostResult;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.dgc.widget.custom.OCTitleLayout;

import selnotia.hjlly.R;

/**
 * 编辑帖子：post_id、subject、content、uid、audio_id、audio_len、kind、img_wh、king_status、file_info、post_num；
 * 保存成功后以结果码 89 交回新的 subject、content
 */
public class EditPostActivity extends BaseFragmentActivity implements View.OnClickListener {
    String postId;
    String subject;
    String content;
    EditText subjectEdit, contentEdit;

    @Override
    protected void initLayout() {
        setContentView(R.layout.edit_post_layout);
        postId = getIntent().getStringExtra("post_id");
        subject = getIntent().getStringExtra("subject");
        content = getIntent().getStringExtra("content");
    }

    @Override
    protected void initViews() {
        OCTitleLayout titleLayout = (OCTitleLayout) findViewById(R.id.custom_title_layout);
        titleLayout.setTitleText(getString(R.string.oc_edit_post));
        titleLayout.getRightBtn().setText(R.string.oc_save);
        titleLayout.getRightBtn().setOnClickListener(this);
        subjectEdit = (EditText) findViewById(R.id.subject);
        subjectEdit.setText(subject);
        contentEdit = (EditText) findViewById(R.id.content);
        contentEdit.setText(content);
    }

    @Override
    public void onClick(View v) {
        Intent intent = getIntent();
        subject = subjectEdit.getText().toString();
        content = contentEdit.getText().toString();
        ApiClient.getApiService().editPost(SettingsPrefs.getInstance().getSUdid(), intent.getStringExtra("uid"), subject, content, postId,
                intent.getStringExtra("audio_id"), "audio", intent.getLongExtra("audio_len", 0), content, "", "", intent.getIntExtra("post_num", 0))
                .compose(RxSchedulers.<PublicPostResult>applySchedulers())
                .compose(this.<PublicPostResult>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new EditResultSubscriber());
    }

    class EditResultSubscriber extends ApiSubscriber<PublicPostResult> {
        @Override
        public void onNext(PublicPostResult result) {
            if (result.isRet()) {
                setResult(89, new Intent().putExtra("subject", subject).putExtra("content", content));
                finish();
            } else {
                showToast(EditPostActivity.this, "" + result.getMsg());
            }
        }

        @Override
        public void onCompleted() {
        }

        @Override
        protected void onError(ApiException e) {
            showToast(EditPostActivity.this, e.getErrorMsg());
        }
    }
}
