package com.eltevio.dgc.activity;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * 我的关注（我的页导航目标）：to_uid
 */
public class CommListActivity extends BaseFragmentActivity {
    @Override
    protected void initLayout() {
    }
}
