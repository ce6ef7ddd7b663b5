package com.eltevio.xiaonei.activity;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.fragment.CollectionFragment;
import com.eltevio.dgc.fragment.SquareFragment;
import com.eltevio.dgc.widget.custom.OCTitleLayout;

import selnotia.hjlly.R;

/**
 * 发现-广场：标题为发现页条目名（CollectionFragment 类名为键），内容为广场页
 */
public class DiscoverSquareActivity extends BaseFragmentActivity {

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_discover_square);
    }

    @Override
    protected void initViews() {
        ((OCTitleLayout) findViewById(R.id.custom_title_layout)).setTitleText(getIntent().getStringExtra(CollectionFragment.class.getName()));
        getSupportFragmentManager().beginTransaction().replace(R.id.content_fl, SquareFragment.newInstance()).commit();
    }
}
