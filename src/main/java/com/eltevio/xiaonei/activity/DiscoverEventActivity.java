package com.eltevio.xiaonei.activity;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * 发现-活动：标题为发现页条目名（CollectionFragment 类名为键）
 */
public class DiscoverEventActivity extends BaseFragmentActivity {
    @Override
    protected void initLayout() {
    }
}
