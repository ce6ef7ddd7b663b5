package com.eltevio.dgc.activity;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.fragment.channel.ChannelListFragment;
import com.eltevio.dgc.widget.custom.OCTitleLayout;

import selnotia.hjlly.R;

/**
 * 频道大全：from 为 0 按分类列出频道，否则列出最新的频道；点标题栏搜索频道
 */
public class ChannelListActivity extends BaseFragmentActivity {

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_channel_list);
    }

    @Override
    protected void initViews() {
        ((OCTitleLayout) findViewById(R.id.custom_title_layout)).setTitleText(getString(R.string.xn_channel_list_title));
        getSupportFragmentManager().beginTransaction()
                .add(R.id.channel_list_container, ChannelListFragment.newInstance(getIntent().getIntExtra("from", 0)))
                .commit();
    }
}
