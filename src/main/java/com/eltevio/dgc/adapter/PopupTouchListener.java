/*
 * Closes the owning adapter's popup when a touch lands outside it and clears the reference. It
 * returns false, so the touch is not consumed here.
 */
package com.eltevio.dgc.adapter;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {
    final HotPostsAdapter owner;

    PopupTouchListener(HotPostsAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            owner.popupWindow.dismiss();
            owner.popupWindow = null;
        }
        return false;
    }
}
