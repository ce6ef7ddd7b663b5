/*
 * Keeps the activity-level tab strip in step with ChannelFragment's pager: scrolling moves the
 * indicator and selection recolors the tab labels. It reads the fragment's tabLayout and
 * pagerAdapter, which are set only when initTabs found the top bar.
 */
package com.eltevio.xiaonei.channel;

import android.support.v4.view.ViewPager;

/**
 * 监听频道页切换和滑动
 */
class ChannelPageListener implements ViewPager.OnPageChangeListener {

    final ChannelFragment outer;

    ChannelPageListener(ChannelFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        outer.tabLayout.moveIndicator(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        outer.tabLayout.setTVColor(position);
        // Each time page 1 is selected, a new FeaturedChannelFragment replaces that page, so it is
        // rebuilt on every visit.
        if (position == 1) {
            outer.pagerAdapter.replaceFragment(position, FeaturedChannelFragment.newInstance());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
