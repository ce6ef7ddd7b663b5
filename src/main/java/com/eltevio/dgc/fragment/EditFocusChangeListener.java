/*
 * Clears the option layout's input focus whenever the watched view gains or loses focus, because
 * hasFocus is never checked.
 */
package com.eltevio.dgc.fragment;

import android.view.View;

class EditFocusChangeListener implements View.OnFocusChangeListener {
    final TradePostNextFragment fragment;

    EditFocusChangeListener(TradePostNextFragment fm) {
        this.fragment = fm;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        fragment.optionLayout.clearInputFocus();
    }
}
