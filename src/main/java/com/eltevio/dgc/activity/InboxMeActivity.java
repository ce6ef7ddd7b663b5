package com.eltevio.dgc.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.activity.message.fragment.SystemMsgFragment;
import com.eltevio.dgc.activity.message.fragment.TrendsFragment;
import com.eltevio.dgc.adapter.list.FragmentListAdapter;
import com.eltevio.dgc.widget.custom.OCTitleLayout;
import com.eltevio.xiaonei.widget.ChannelTopTabLayout;

import java.util.ArrayList;
import java.util.List;

import selnotia.hjlly.R;

/**
 * 动态（我的页导航目标）：to_uid；评论我的、赞我的、系统消息三个标签
 */
public class InboxMeActivity extends BaseFragmentActivity {

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_inbox_me);
    }

    @Override
    protected void initViews() {
        ((OCTitleLayout) findViewById(R.id.custom_title_layout)).setTitleText(getString(R.string.oc_inbox_me_title));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(TrendsFragment.newInstance(getString(R.string.xn_user_reply_aware_url)));
        fragments.add(TrendsFragment.newInstance(getString(R.string.xn_user_praise_aware_url)));
        fragments.add(SystemMsgFragment.newInstance(getString(R.string.xn_sys_info_url)));
        ViewPager pager = (ViewPager) findViewById(R.id.inbox_viewpager);
        pager.setAdapter(new FragmentListAdapter<>(getSupportFragmentManager(), fragments));
        ((ChannelTopTabLayout) findViewById(R.id.inbox_tab_layout)).setItemClick(pager);
    }
}
