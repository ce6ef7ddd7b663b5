/*
 * Checks the push dialog's form on click: title, then content, then remaining count. A short toast
 * names the first failing check, and submitPush runs only if all three pass.
 */
package com.eltevio.dgc.fragment;

import android.view.View;
import android.widget.Toast;

import selnotia.hjlly.R;

class SubmitClickListener implements View.OnClickListener
{
    final PushPostDialogFragment dialog;

    SubmitClickListener(PushPostDialogFragment dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        if (dialog.titleEt.getText().length() <= 0)
        {
            Toast.makeText(dialog.getActivity(), dialog.getString(R.string.oc_push_not_title), android.widget.Toast.LENGTH_SHORT).show();
        }
        else if (dialog.contentEt.getText().length() <= 0)
        {
            Toast.makeText(dialog.getActivity(), dialog.getString(R.string.oc_push_not_content), android.widget.Toast.LENGTH_SHORT).show();
        }
        else if(!(dialog.pushCount==-1 || dialog.residualCount != 0))
        {
            // Reached when pushCount is not -1 and residualCount is 0; with pushCount -1, the
            // residual count is never checked.
            Toast.makeText(dialog.getActivity(), dialog.getString(R.string.oc_push_not_residual), android.widget.Toast.LENGTH_SHORT).show();
        }
        else
        {
            dialog.submitPush();
        }
    }
}
