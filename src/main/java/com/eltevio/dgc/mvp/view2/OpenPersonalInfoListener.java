package com.eltevio.dgc.mvp.view2;

import android.content.Intent;
import android.view.View;

import com.eltevio.dgc.activity.PersonalInfoActivity;

/**
 * Menu click handler that closes the title bar menu and starts PersonalInfoActivity with the title
 * layout's context.
 */
class OpenPersonalInfoListener implements View.OnClickListener {
    final TitleBarView titleView;

    OpenPersonalInfoListener(TitleBarView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onClick(View view) {
        // Closing first also clears the title bar's popup reference, so isMenuShown reports false
        // afterwards.
        titleView.dismissMenu();
        Intent intent = new Intent();
        intent.setClass(titleView.titleLayout.getContext(), PersonalInfoActivity.class);
        titleView.titleLayout.getContext().startActivity(intent);
    }
}
