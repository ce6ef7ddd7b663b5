package com.eltevio.dgc.activity;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * 购买记录（导航目标）：postId
 */
public class PayHistoryActivity extends BaseFragmentActivity {
    String postId;

    @Override
    protected void initLayout() {
        postId = getIntent().getStringExtra("postId");
    }
}
