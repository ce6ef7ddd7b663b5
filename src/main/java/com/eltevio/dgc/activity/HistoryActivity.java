package com.eltevio.dgc.activity;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * 浏览历史（我的页导航目标）：to_uid
 */
public class HistoryActivity extends BaseFragmentActivity {
    @Override
    protected void initLayout() {
    }
}
