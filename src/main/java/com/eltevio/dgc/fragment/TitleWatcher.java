package com.eltevio.dgc.fragment;

import android.text.Editable;
import android.text.TextWatcher;

//推送标题不超过20个字
class TitleWatcher implements TextWatcher {
    final int maxLength;

    TitleWatcher(PushPostDialogFragment dialog) {
        this(20);
    }

    TitleWatcher(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.length() > maxLength) {
            editable.delete(maxLength, editable.length());
        }
    }
}
