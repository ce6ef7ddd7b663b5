package com.eltevio.dgc.activity;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * 动态（我的页导航目标）：to_uid
 */
public class InboxMeActivity extends BaseFragmentActivity {
    String toUid;

    @Override
    protected void initLayout() {
        toUid = getIntent().getStringExtra("to_uid");
    }
}
