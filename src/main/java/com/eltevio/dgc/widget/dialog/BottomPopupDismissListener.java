/*
 * Restores the host window to full opacity when a bottom popup closes, and detaches the content
 * view.
 */
package com.eltevio.dgc.widget.dialog;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 关闭底部弹窗的监听 OnDismissListener
 */

class BottomPopupDismissListener implements PopupWindow.OnDismissListener {

    final BottomPopupWindow popup;

    BottomPopupDismissListener(BottomPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = popup.activity.getWindow().getAttributes();
        lp.alpha = 1f;
        popup.activity.getWindow().setAttributes(lp);
        // A view that still has a parent cannot be added again, so clearing the container lets the
        // same content view go into a later popup.
        popup.container.removeAllViews();
    }
}
