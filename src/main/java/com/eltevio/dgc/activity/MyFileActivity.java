package com.eltevio.dgc.activity;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * 个人档案（我的页导航目标）：to_uid，can_edit
 */
public class MyFileActivity extends BaseFragmentActivity {
    String toUid;
    boolean canEdit;

    @Override
    protected void initLayout() {
        toUid = getIntent().getStringExtra("to_uid");
        canEdit = getIntent().getBooleanExtra("can_edit", false);
    }
}
