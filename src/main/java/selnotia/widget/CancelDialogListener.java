/*
 * Dialog button listener bound to the record layout whose click handler does nothing.
 */
package selnotia.widget;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener
{
    final AudioRecordLayout owner;

    CancelDialogListener( AudioRecordLayout owner )
    {
        this.owner = owner;
    }

    @Override
    public void onClick( DialogInterface dialog, int which )
    {
    }
}
