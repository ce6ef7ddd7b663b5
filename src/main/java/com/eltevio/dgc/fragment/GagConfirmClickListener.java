/*
 * Confirm handler for a GagDialogFragment: it reports the fragment's selected duration to its
 * listener, if one is set, then dismisses the dialog in either case.
 */
package com.eltevio.dgc.fragment;

import android.view.View;

class GagConfirmClickListener implements View.OnClickListener {
    final GagDialogFragment fragment;

    GagConfirmClickListener(GagDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.durationListener != null) {
            fragment.durationListener.onDurationSelected(fragment.selectedDuration);
        }
        fragment.dismiss();
    }
}
