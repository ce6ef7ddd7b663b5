package com.eltevio.dgc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.ActivityEvent;
import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.adapter.SquarePagerAdapter;
import com.eltevio.dgc.channel.date.DatePostsFragment;
import com.eltevio.dgc.entity.api.SectionMainApi;
import com.eltevio.dgc.fragment.KindPostListFragment;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.dgc.widget.custom.OCTitleLayout;
import com.eltevio.xiaonei.channel.BasePostsFragment;
import com.eltevio.xiaonei.channel.HomeFragment;
import com.eltevio.xiaonei.channel.NewPostsFragment;
import com.eltevio.xiaonei.channel.SectionFragment;
import com.eltevio.xiaonei.widget.ChannelTopTabLayout;
import com.eltevio.xiaonei.widget.WaterfallPostsFragment;

import selnotia.hjlly.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道主页：kind_id，频道列表打开时另带 data（频道），帖子页打开时另带 kind_name、kind_desc、kind_img_id；
 * 各页是频道的帖子列表，标题栏右侧切换最热/最新、发图片帖
 */
public class SectionMainActivity extends BaseFragmentActivity {
    String kindId;
    String kindName;
    Channel channel;
    SectionMainApi sectionApi;
    OCTitleLayout titleLayout;
    Button postButton;
    ChannelTopTabLayout tabLayout;
    ViewPager viewPager;
    List<Fragment> pages = new ArrayList<>();
    KindPostListFragment picturePage = new KindPostListFragment();
    boolean hot;

    @Override
    protected void initLayout() {
        kindId = getIntent().getStringExtra("kind_id");
        kindName = getIntent().getStringExtra("kind_name");
        channel = getIntent().getParcelableExtra("data");
        if (channel == null) {
            channel = getIntent().getParcelableExtra("from_section_fragment");
        }
        if (channel == null) {
            channel = new Channel();
            channel.setId(kindId);
            channel.setTitle(kindName);
            channel.setDesc(getIntent().getStringExtra("kind_desc"));
            channel.setImg_id(getIntent().getStringExtra("kind_img_id"));
        }
        setContentView(R.layout.activity_section_main);
    }

    @Override
    protected void initViews() {
        titleLayout = (OCTitleLayout) findViewById(R.id.custom_title_layout);
        titleLayout.setTitleText(channel.getTitle());
        SectionTitleClickListener listener = new SectionTitleClickListener(this);
        titleLayout.getLeftBtn().setOnClickListener(listener);
        titleLayout.getRightBtn().setText("热门");
        titleLayout.getRightBtn().setOnClickListener(listener);
        postButton = new Button(this);
        postButton.setText("发帖");
        postButton.setOnClickListener(listener);
        titleLayout.getRightExpandLL().addView(postButton);

        Bundle args = new Bundle();
        args.putString("kind_id", kindId);
        picturePage.setArguments(args);
        pages.add(new HomeFragment());
        pages.add(new SectionFragment());
        pages.add(new NewPostsFragment());
        pages.add(new WaterfallPostsFragment());
        pages.add(new DatePostsFragment());
        pages.add(picturePage);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setOffscreenPageLimit(pages.size() - 1);
        viewPager.setAdapter(new SquarePagerAdapter(getSupportFragmentManager(), pages));
        tabLayout = (ChannelTopTabLayout) findViewById(R.id.section_tab_layout);
        tabLayout.setItemClick(viewPager);
        viewPager.setOnPageChangeListener(new SectionPageListener(this));
    }

    @Override
    protected void initData() {
        ApiClient.getApiService().getBbsInfo(kindId, SettingsPrefs.getInstance().getSUdid(),
                SettingsPrefs.getInstance().getLongitude(), SettingsPrefs.getInstance().getLatitude())
                .compose(this.<SectionMainApi>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.<SectionMainApi>applySchedulers())
                .subscribe(new SectionInfoSubscriber(this));
    }

    /**
     * 频道信息到了，各页加载帖子
     */
    void showSection(SectionMainApi sectionApi) {
        this.sectionApi = sectionApi;
        for (Fragment page : pages) {
            if (page instanceof BasePostsFragment) {
                ((BasePostsFragment) page).setChannel(channel, sectionApi);
                if (page.getView() != null) {
                    ((BasePostsFragment) page).refreshData();
                }
            }
        }
    }

    /**
     * 当前页改按最热或最新排列
     */
    void sortPosts() {
        hot = !hot;
        titleLayout.getRightBtn().setText(hot ? "最新" : "热门");
        Fragment page = pages.get(viewPager.getCurrentItem());
        if (page instanceof WaterfallPostsFragment) {
            ((BasePostsFragment) page).requestPosts(hot ? R.string.hot_img_bbs_posts : R.string.new_img_bbs_posts, false, true);
        } else if (page instanceof BasePostsFragment) {
            ((BasePostsFragment) page).requestPosts(hot ? R.string.hot_bbs_posts2 : R.string.new_bbs_posts2, false, true);
        }
    }

    /**
     * 超级管理员（0、-2）或本频道管理员（1、2）可以管理帖子
     */
    public boolean canManagePosts() {
        int pm = SettingsPrefs.getInstance().getSPm();
        if (pm == 0 || pm == -2) {
            return true;
        }
        String kindPm = SettingsPrefs.getInstance().getSKindPm();
        return (pm == 1 || pm == 2) && kindId != null && kindPm != null && ("_" + kindPm).contains("_" + kindId + "_");
    }

    public void showMessage(String msg) {
        showToast(this, msg);
    }

    /**
     * 帖子标记改变后刷新当前的帖子列表（频道信息到了以后）
     */
    public void refreshPosts() {
        Fragment page = pages.get(viewPager.getCurrentItem());
        if (sectionApi != null && page instanceof BasePostsFragment) {
            ((BasePostsFragment) page).onRefresh();
        }
    }

    /**
     * 编辑频道的结果（请求码 1）交给各页更新频道，标题栏换成新名称
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            for (Fragment page : pages) {
                page.onActivityResult(requestCode, resultCode, data);
            }
        }
        if (requestCode == 1 && resultCode == RESULT_OK) {
            titleLayout.setTitleText(((Channel) data.getParcelableExtra(EditChannelActivity.class.getName())).getTitle());
        }
    }
}
