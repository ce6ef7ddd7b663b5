/*
 * Touch listener that, on any touch event, makes the owner's popup non-focusable and dismisses it.
 */
package com.eltevio.dgc.fragment;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {
    final SuperLinkFragment owner;

    PopupTouchListener(SuperLinkFragment owner) {
        this.owner = owner;

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        owner.popup.setFocusable(false);
        owner.dismissPopup();
        // Returning true consumes the event.
        return true;
    }
}
