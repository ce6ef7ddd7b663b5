package com.eltevio.dgc.mvp.view2;

import android.content.Intent;
import android.view.View;

import com.eltevio.dgc.activity.LoginActivity;

/**
 * Menu click handler that closes the title bar menu, then starts LoginActivity using the title
 * layout's context.
 */
class OpenLoginListener implements View.OnClickListener {
    final TitleBarView titleView;

    OpenLoginListener(TitleBarView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onClick(View v) {
        // Closing first also clears the title bar's popup reference, so isMenuShown reports false
        // afterwards.
        titleView.dismissMenu();
        Intent intent = new Intent();
        intent.setClass(titleView.titleLayout.getContext(), LoginActivity.class);
        titleView.titleLayout.getContext().startActivity(intent);
    }
}
