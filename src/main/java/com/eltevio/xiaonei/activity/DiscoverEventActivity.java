package com.eltevio.xiaonei.activity;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.fragment.CollectionFragment;

/**
 * 发现-活动：标题为发现页条目名（CollectionFragment 类名为键）
 */
public class DiscoverEventActivity extends BaseFragmentActivity {
    String title;

    @Override
    protected void initLayout() {
        title = getIntent().getStringExtra(CollectionFragment.class.getName());
    }
}
