package com.eltevio.dgc.activity;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * 最近访客（导航目标）：from，帖子页另带 kind_id，我的页另带 to_uid
 */
public class VisitorInfoListActivity extends BaseFragmentActivity {
    String from;
    String kindId;
    String toUid;

    @Override
    protected void initLayout() {
        from = getIntent().getStringExtra("from");
        kindId = getIntent().getStringExtra("kind_id");
        toUid = getIntent().getStringExtra("to_uid");
    }
}
