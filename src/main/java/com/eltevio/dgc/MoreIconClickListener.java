package com.eltevio.dgc;

import android.view.View;

/**
 * 我的页标题栏“更多”：打开（再点关闭）切换账号、退出登录的弹出菜单
 */
class MoreIconClickListener implements View.OnClickListener {
    final MainActivity activity;

    MoreIconClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.titleBar.isMenuShown()) {
            activity.titleBar.dismissMenu();
        } else {
            activity.titleBar.showMenu(activity.pagerAdapter.getItem(2));
        }
    }
}
