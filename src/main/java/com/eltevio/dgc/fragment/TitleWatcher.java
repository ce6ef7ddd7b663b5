package com.eltevio.dgc.fragment;

import android.text.Editable;
import android.text.TextWatcher;

//推送标题不超过20个字
class TitleWatcher implements TextWatcher {
    final PushPostDialogFragment dialog;

    TitleWatcher(PushPostDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.length() > 20) {
            editable.delete(20, editable.length());
        }
    }
}
