/*
 * Keeps SquareFragment's tab strip in step with its ViewPager. While scrolling, the indicator
 * follows the page position plus its fractional offset. When a page is selected, the tab text
 * colour is updated and the pager adapter's slot at that index is replaced with the fragment from
 * the supplied list.
 */
package com.eltevio.dgc.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import java.util.List;

class SquarePageChangeListener implements ViewPager.OnPageChangeListener {
    final SquareFragment owner;
    final List fragments;

    SquarePageChangeListener(SquareFragment owner, List fragments) {
        this.owner = owner;
        this.fragments = fragments;
    }

    @Override
    public void onPageScrolled(int position, float positionoffset, int positionOffsetPixels) {
        owner.tabLayout.moveIndicator(position, positionoffset);
    }

    @Override
    public void onPageSelected(int position) {
        owner.tabLayout.setTVColor(position);
        // The list needs an entry for every page index; a shorter list makes get throw
        // IndexOutOfBoundsException.
        owner.pagerAdapter.replaceFragment(position, (Fragment) fragments.get(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
