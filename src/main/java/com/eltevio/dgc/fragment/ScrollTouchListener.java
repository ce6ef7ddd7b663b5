/*
 * Hides the keyboard of both the option layout and the count-choice view on each touch of the
 * watched view.
 */
package com.eltevio.dgc.fragment;

import android.view.MotionEvent;
import android.view.View;

class ScrollTouchListener implements View.OnTouchListener {
    final TradePostNextFragment fragment;

    ScrollTouchListener(TradePostNextFragment fm) {
        this.fragment = fm;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //隐藏键盘
        fragment.optionLayout.hideKeyboard();
        fragment.countChoiceView.hideKeyboard();
        // Returning false leaves the touch unconsumed, so the view still scrolls.
        return false;
    }
}
