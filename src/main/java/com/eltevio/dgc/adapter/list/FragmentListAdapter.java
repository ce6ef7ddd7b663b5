/*
 * Pages a ViewPager over a fixed list of fragments supplied by the caller, returning the stored
 * instance for each position. The list is kept by reference, so its size and order define the page
 * count and order.
 */
package com.eltevio.dgc.adapter.list;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Des:    自定义的Fragment适配器
 */
public class FragmentListAdapter<T extends Fragment> extends FragmentPagerAdapter {
    private List<T> fragments;
    private FragmentManager fragmentManager;

    public FragmentListAdapter(FragmentManager fragmentManager, List<T> fragmentList) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        fragments = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
