package com.eltevio.dgc;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 主界面翻页：底部标签跟随，频道页（第二页）时显示顶部频道标签栏，我的页（第三页）标题栏右侧显示“更多”
 */
class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        activity.tabLayout.moveIndicator(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        activity.tabLayout.setTVColor(position);
        activity.topTabLayout.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        activity.titleBar.setRightIcons(position, position == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
