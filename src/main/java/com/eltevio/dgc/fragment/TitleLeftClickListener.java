/*
 * Makes the title bar's left button act like the hardware back key by passing a synthesized back
 * key-down event to TradePostActivity.onKeyDown; under any other host activity the click does
 * nothing.
 */
package com.eltevio.dgc.fragment;

import android.view.KeyEvent;
import android.view.View;

import com.eltevio.dgc.activity.TradePostActivity;

class TitleLeftClickListener implements View.OnClickListener {
    final TradePostNextFragment fragment;

    TitleLeftClickListener(TradePostNextFragment fm) {
        this.fragment = fm;
    }

    @Override
    public void onClick(View v) {
        if(fragment.getActivity() instanceof TradePostActivity) {
            ((TradePostActivity) v.getContext()).onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        }
    }
}
