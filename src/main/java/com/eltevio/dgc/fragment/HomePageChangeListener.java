/*
 * Keeps the top tab strip in step with the pager. Scrolling moves its indicator by the page
 * fraction, and selecting a page recolors the tabs and installs the matching entry of the
 * fragment's fragments list.
 */
package com.eltevio.dgc.fragment;

import android.support.v4.view.ViewPager;

class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeFragment fragment;

    HomePageChangeListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        fragment.topTabLayout.moveIndicator(position, positionOffset);

    }

    @Override
    public void onPageSelected(int position) {
        fragment.topTabLayout.setTVColor(position);
        fragment.pagerAdapter.replaceFragment(position, fragment.fragments.get(position));

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
