package com.eltevio.dgc.activity;

import android.support.v4.view.ViewPager;

/**
 * 频道主页翻页：标签跟随
 */
class SectionPageListener implements ViewPager.OnPageChangeListener {
    final SectionMainActivity activity;

    SectionPageListener(SectionMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        activity.tabLayout.moveIndicator(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        activity.tabLayout.setTVColor(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
