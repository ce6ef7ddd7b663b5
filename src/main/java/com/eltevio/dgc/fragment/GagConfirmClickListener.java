package com.eltevio.dgc.fragment;

import android.view.View;

class GagConfirmClickListener implements View.OnClickListener {
    final GagDialogFragment fragment;

    GagConfirmClickListener(GagDialogFragment this_) {
        this.fragment = this_;
    }

    @Override
    public void onClick(View v) {
        if (fragment.durationListener != null) {
            fragment.durationListener.onDurationSelected(fragment.selectedDuration);
        }
        fragment.dismiss();
    }
}
