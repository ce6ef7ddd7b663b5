/*
 * Handles the negative button. It runs the builder's negative callback when one is set, then
 * dismisses the dialog.
 */
package com.eltevio.dgc.widget.dialog;

import android.view.View;

class NegativeClickListener implements View.OnClickListener {

    final AlertDialogFragment dialog;

    NegativeClickListener(AlertDialogFragment dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.builder.negativeListener != null){
            dialog.builder.negativeListener.onClick(v);
        }
        // Runs whether or not a callback is set.
        dialog.dismiss();
    }
}
