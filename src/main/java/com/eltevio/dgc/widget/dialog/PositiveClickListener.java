/*
 * Handles the positive button. It runs the builder's positive callback when one is set, then
 * dismisses the dialog.
 */
package com.eltevio.dgc.widget.dialog;

import android.view.View;

class PositiveClickListener implements View.OnClickListener {

    final AlertDialogFragment dialog;

    PositiveClickListener(AlertDialogFragment dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.builder.positiveListener != null){
            dialog.builder.positiveListener.onClick(v);
        }
        // Runs whether or not a callback is set.
        dialog.dismiss();
    }
}
