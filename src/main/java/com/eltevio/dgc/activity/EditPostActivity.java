package com.eltevio.dgc.activity;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * 编辑帖子（导航目标）：post_id、subject、content、uid、audio_id、audio_len、kind、img_wh、king_status、file_info、post_num
 */
public class EditPostActivity extends BaseFragmentActivity {
    String postId;
    String subject;
    String content;

    @Override
    protected void initLayout() {
        postId = getIntent().getStringExtra("post_id");
        subject = getIntent().getStringExtra("subject");
        content = getIntent().getStringExtra("content");
    }
}
