package com.eltevio.dgc.activity;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

import selnotia.lbbs.LbbsPostReplyInfo;

/**
 * 一条回复的全部评论（导航目标）：lbbs_posted_reply、position
 */
public class SubReplyActivity extends BaseFragmentActivity {
    LbbsPostReplyInfo replyInfo;
    int position;

    @Override
    protected void initLayout() {
        replyInfo = getIntent().getParcelableExtra("lbbs_posted_reply");
        position = getIntent().getIntExtra("position", 0);
    }
}
