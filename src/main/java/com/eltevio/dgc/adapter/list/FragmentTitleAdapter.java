/*
 * Pages a ViewPager over a caller-supplied list of BaseFileFragment and takes each tab title from
 * the fragment's own getTitle. Page count, order and titles all follow the list, which is kept by
 * reference rather than copied.
 */
package com.eltevio.dgc.adapter.list;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.eltevio.dgc.fragment.accessory.BaseFileFragment;

import java.util.List;

/**
 * Des:    自定义的带标题的Fragment适配器
 */
public class FragmentTitleAdapter extends FragmentPagerAdapter {
    private List<BaseFileFragment> fragments;
    private FragmentManager fragmentManager;

    public FragmentTitleAdapter(FragmentManager fragmentManager, List<BaseFileFragment> fragmentList) {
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

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getTitle();
    }
}
