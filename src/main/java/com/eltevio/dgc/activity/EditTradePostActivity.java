package com.eltevio.dgc.activity;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * 编辑交易、认证帖子（导航目标），参数同 EditPostActivity
 */
public class EditTradePostActivity extends BaseFragmentActivity {
    String postId;

    @Override
    protected void initLayout() {
        postId = getIntent().getStringExtra("post_id");
    }
}
