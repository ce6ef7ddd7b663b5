package com.eltevio.dgc.mvp.view2;

import android.support.v4.app.Fragment;
import android.view.View;

import com.eltevio.dgc.fragment.MeFragment;

/**
 * Click handler for the title bar menu's exit row. It closes the menu and, only when the current
 * fragment is a MeFragment, asks that fragment to show its logout dialog; for any other fragment
 * the click just closes the menu.
 */
class ExitLoginListener implements View.OnClickListener {
    final TitleBarView titleView;
    final Fragment fragment;

    ExitLoginListener(TitleBarView titleView, Fragment currentFragment) {
        this.titleView = titleView;
        this.fragment = currentFragment;
    }

    @Override
    public void onClick(View v) {
        titleView.dismissMenu();
        if (fragment != null && fragment instanceof MeFragment) {
            ((MeFragment) fragment).showLogoutDialog();
        }
    }
}
