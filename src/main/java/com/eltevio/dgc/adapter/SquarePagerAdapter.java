package com.eltevio.dgc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class SquarePagerAdapter extends FragmentPagerAdapter {
	private List<Fragment> fragments;

	public SquarePagerAdapter(FragmentManager fm,List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}
	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	/**
	 * 选中时用真正的页面替换占位页
	 */
	public void replaceFragment(int position, Fragment fragment) {
		if (fragments.get(position) != fragment) {
			fragments.set(position, fragment);
			notifyDataSetChanged();
		}
	}

	@Override
	public long getItemId(int position) {
		return System.identityHashCode(fragments.get(position));
	}

	@Override
	public int getItemPosition(Object object) {
		int position = fragments.indexOf(object);
		return position < 0 ? POSITION_NONE : position;
	}

}
