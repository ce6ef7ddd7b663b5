package com.eltevio.dgc.mvp.view;

import android.support.v4.app.Fragment;

public interface TitleBar {
    void setTitleVisibility(int visibility);

    void setLeftVisibility(int top, int visibility);

    void showMenu(Fragment fragment);

    void setTitle(String title);

    boolean isMenuShown();

    void dismissMenu();

    void setRightIcons(int mode, int visibility);
}
