package com.eltevio.dgc.mvp.view;

import android.support.v4.app.Fragment;

public interface FragmentHost {
    void selectTab(int tab);

    void setSelection(int top, int selection);

    void showFragment(Fragment fragment);

    void setTitle(String title);

    boolean canGoBack();

    void reset();

    void updateProgress(int progress, int max);
}
