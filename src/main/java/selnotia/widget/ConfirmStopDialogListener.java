/*
 * Dialog button listener that toggles the record layout's recording state through toggleRecord,
 * whichever button was pressed.
 */
package selnotia.widget;

import android.content.DialogInterface;

class ConfirmStopDialogListener implements DialogInterface.OnClickListener
{
    final AudioRecordLayout owner;

    ConfirmStopDialogListener( AudioRecordLayout owner )
    {
        this.owner = owner;
    }

    @Override
    public void onClick( DialogInterface dialog, int which )
    {
        owner.toggleRecord();
    }
}
