/*
 * Closes the push-post dialog it was built with whenever the clicked view fires.
 */
package com.eltevio.dgc.fragment;

import android.view.View;

class DismissClickListener implements View.OnClickListener
{
    final PushPostDialogFragment dialog;

    DismissClickListener(PushPostDialogFragment dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
    }
}
