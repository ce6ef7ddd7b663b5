package com.eltevio.dgc.activity;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * 一条回复的全部评论（导航目标）：lbbs_posted_reply、position
 */
public class SubReplyActivity extends BaseFragmentActivity {
    @Override
    protected void initLayout() {
    }
}
