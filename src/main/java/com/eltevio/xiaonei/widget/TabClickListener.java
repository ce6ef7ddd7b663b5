package com.eltevio.xiaonei.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 点击标签切换页面
 */
class TabClickListener implements View.OnClickListener {
    final ViewPager viewPager;
    final int position;

    TabClickListener(ViewPager viewPager, int position) {
        this.viewPager = viewPager;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        viewPager.setCurrentItem(position);
    }
}
