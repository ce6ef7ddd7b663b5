package com.eltevio.dgc.fragment;

import android.text.Editable;
import android.text.TextWatcher;

//推送内容不超过60个字
class ContentWatcher implements TextWatcher {
    final PushPostDialogFragment dialog;

    ContentWatcher(PushPostDialogFragment dialog) {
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
        if (editable.length() > 60) {
            editable.delete(60, editable.length());
        }
    }
}
