package com.eltevio.xiaonei.widget.content;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.eltevio.xiaonei.anim.DraftStore;

import selnotia.hjlly.R;
import selnotia.lbbs.LbbsPostReplyInfo;
import selnotia.widget.AudioTextRecord;

import java.util.HashMap;
import java.util.List;

/**
 * 帖子页底部的评论框：回复楼主（replyLevel 1）或回复一条回复（replyLevel 2）；
 * 收起时保存草稿，再次打开时取回，发送成功后 reset 清掉；语音回复楼主时作为回复的语音发出，
 * 回复一条回复时（没有语音字段）以语音标签插入文字
 */
public class CommentControlView extends LinearLayout implements View.OnClickListener, AudioTextRecord.AudioListener {

    public interface OnCommentListener {
        void onCommentSubmit(String content, String xid, long xlen);
    }

    final AudioTextRecord audioText;
    final EditText editText;
    private OnCommentListener listener;
    private int replyLevel = 1;
    private String postId;
    private LbbsPostReplyInfo replyInfo;
    /** 语音回复的语音id、时长（秒） */
    String audioId;
    long audioLen;
    List images;

    public CommentControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.comment_control_layout, this);
        audioText = (AudioTextRecord) findViewById(R.id.comment_audio_text);
        audioText.audioListener = this;
        editText = (EditText) findViewById(R.id.comment_edit);
        findViewById(R.id.comment_send).setOnClickListener(this);
    }

    public void setOnCommentListener(OnCommentListener listener) {
        this.listener = listener;
    }

    public void openForPost(String postId) {
        saveDraft();
        if (replyLevel == 2 || !postId.equals(this.postId)) {
            audioId = null;
            audioLen = 0;
            audioText.reset();
        }
        this.postId = postId;
        replyLevel = 1;
        replyInfo = null;
        audioText.inlineAudio = false;
        HashMap<String, Object> draft = DraftStore.loadReplyFirst(getContext(), postId);
        editText.setHint(R.string.oc_comment_hint);
        editText.setText(draft == null ? "" : (String) draft.get("content"));
        show();
    }

    public void openForReply(LbbsPostReplyInfo info) {
        saveDraft();
        if (replyInfo == null || !info.replyId.equals(replyInfo.replyId)) {
            audioId = null;
            audioLen = 0;
            audioText.reset();
        }
        postId = info.postId;
        replyLevel = 2;
        replyInfo = info;
        audioText.inlineAudio = true;
        editText.setHint(getContext().getString(R.string.oc_reply_hint, info.userName));
        editText.setText(DraftStore.loadReplySecond(getContext(), info.replyId));
        show();
    }

    private void show() {
        setVisibility(VISIBLE);
        editText.requestFocus();
    }

    public int getReplyLevel() {
        return replyLevel;
    }

    public LbbsPostReplyInfo getLbbsPostReplyInfo() {
        return replyInfo;
    }

    public void setImage(List images) {
        this.images = images;
    }

    /**
     * 发送成功：清空输入和草稿
     */
    public void reset() {
        editText.setText("");
        saveDraft();
        audioId = null;
        audioLen = 0;
        audioText.reset();
    }

    @Override
    public void onAudioReady(String audioId, long length) {
        this.audioId = audioId;
        audioLen = (length + 999) / 1000;
    }

    /** 拍照、选图的结果交给输入框 */
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        audioText.onActivityResult(reqCode, resultCode, data);
    }

    @Override
    public void setVisibility(int visibility) {
        if (visibility != VISIBLE) {
            saveDraft();
        }
        super.setVisibility(visibility);
    }

    private void saveDraft() {
        if (postId == null) {
            return;
        }
        String text = editText.getText().toString();
        if (replyLevel == 2) {
            DraftStore.saveReplySecond(getContext(), TextUtils.isEmpty(text) ? null : text, replyInfo.replyId);
        } else {
            HashMap<String, Object> draft = null;
            if (!TextUtils.isEmpty(text)) {
                draft = new HashMap<String, Object>();
                draft.put("content", text);
            }
            DraftStore.saveReplyFirst(getContext(), draft, postId);
        }
    }

    @Override
    public void onClick(View v) {
        String content = editText.getText().toString();
        if (listener != null && (content.trim().length() > 0 || audioId != null)) {
            listener.onCommentSubmit(content, audioId, audioLen);
        }
    }
}
