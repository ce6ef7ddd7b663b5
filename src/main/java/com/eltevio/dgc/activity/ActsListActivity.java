package com.eltevio.dgc.activity;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * 我的收藏（我的页导航目标）：to_uid
 */
public class ActsListActivity extends BaseFragmentActivity {
    String toUid;

    @Override
    protected void initLayout() {
        toUid = getIntent().getStringExtra("to_uid");
    }
}
