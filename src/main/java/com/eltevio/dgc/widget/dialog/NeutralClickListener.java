/*
 * Handles the neutral button. It runs the builder's neutral callback when one is set, then
 * dismisses the dialog.
 */
package com.eltevio.dgc.widget.dialog;

import android.view.View;

class NeutralClickListener implements View.OnClickListener {

    final AlertDialogFragment dialog;

    NeutralClickListener(AlertDialogFragment dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.builder.neutralListener != null){
            dialog.builder.neutralListener.onClick(v);
        }
        // Runs whether or not a callback is set.
        dialog.dismiss();
    }
}
