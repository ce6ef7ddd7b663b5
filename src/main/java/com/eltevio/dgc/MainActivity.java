package com.eltevio.dgc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.eltevio.dgc.activity.MoreInfoWebViewActivity;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.adapter.SquarePagerAdapter;
import com.eltevio.dgc.fragment.HomeFragment;
import com.eltevio.dgc.mvp.presenter.UserStatusPresenter;
import com.eltevio.dgc.mvp.view2.TitleBarView;
import com.eltevio.dgc.widget.custom.OCTitleLayout;
import com.eltevio.xiaonei.channel.ChannelFragment;
import com.eltevio.xiaonei.channel.MeFragment;
import com.eltevio.xiaonei.widget.ChannelTopTabLayout;

import selnotia.hjlly.R;
import selnotia.http.HttpUtil;
import selnotia.lbbs.LbbsPostViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面：首页、频道、我 三页，底部标签切换；频道页的标签栏在顶部 main_top_tab_layout 中
 */
public class MainActivity extends BaseFragmentActivity {
    OCTitleLayout titleLayout;
    View topTabLayout;
    ChannelTopTabLayout tabLayout;
    ViewPager viewPager;
    SquarePagerAdapter pagerAdapter;
    TitleBarView titleBar;
    UserStatusPresenter statusPresenter;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initViews() {
        titleLayout = (OCTitleLayout) findViewById(R.id.custom_title_layout);
        titleLayout.setTitleText(getString(R.string.app_name));
        titleBar = new TitleBarView(titleLayout);
        titleBar.setRightIcons(0, View.GONE);
        titleLayout.findViewById(R.id.right_iv_two).setOnClickListener(new MoreIconClickListener(this));
        topTabLayout = findViewById(R.id.main_top_tab_layout);
        tabLayout = (ChannelTopTabLayout) findViewById(R.id.main_tab_layout);
        viewPager = (ViewPager) findViewById(R.id.main_viewpager);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(ChannelFragment.newInstance());
        fragments.add(MeFragment.newInstance());
        pagerAdapter = new SquarePagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setItemClick(viewPager);
        viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
    }

    @Override
    protected void initData() {
        new HttpUtil(this).refreshServicePath(null);
        statusPresenter = new UserStatusPresenter(this);
        statusPresenter.start();
        openPost(getIntent());
        openSuperLink(getIntent());
    }

    @Override
    public void onBackPressed() {
        if (titleBar.isMenuShown()) {
            titleBar.dismissMenu();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        statusPresenter.stop();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openPost(intent);
        openSuperLink(intent);
    }

    /**
     * 从链接打开帖子：START_POSTS_DETAILS_ACTIVITY、post_id
     */
    private void openPost(Intent intent) {
        if (intent.getBooleanExtra("START_POSTS_DETAILS_ACTIVITY", false)) {
            startActivity(new Intent(this, LbbsPostViewActivity.class).putExtra("post_id", intent.getStringExtra("post_id")));
        }
    }

    /**
     * 通知打开网页：START_SUPER_LINK_API_ACTIVITY、url
     */
    private void openSuperLink(Intent intent) {
        if (intent.getBooleanExtra("START_SUPER_LINK_API_ACTIVITY", false)) {
            Bundle data = new Bundle();
            data.putString("load_url", intent.getStringExtra("url"));
            startActivity(new Intent(this, MoreInfoWebViewActivity.class).putExtra("data", data));
        }
    }
}
