/*
 * Keeps ChannelCreateFragment's dot indicator in step with its ViewPager: each newly selected
 * position is passed to the dot view, while the scroll callbacks do nothing.
 */
package com.eltevio.dgc.fragment.channel;

import android.support.v4.view.ViewPager;

class ChannelPageListener implements ViewPager.OnPageChangeListener {

    final ChannelCreateFragment fragment;

    ChannelPageListener(ChannelCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        fragment.dotView.setCurPostion(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
