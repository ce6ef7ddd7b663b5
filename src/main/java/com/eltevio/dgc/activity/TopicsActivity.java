package com.eltevio.dgc.activity;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * 我的话题（我的页导航目标）：to_uid
 */
public class TopicsActivity extends BaseFragmentActivity {
    @Override
    protected void initLayout() {
    }
}
