/*
 * Dialog button listener bound to the record layout; its click handler is empty and changes no
 * state.
 */
package selnotia.widget;

import android.content.DialogInterface;

class NoopDialogListener implements DialogInterface.OnClickListener
{
    final AudioRecordLayout owner;

    NoopDialogListener( AudioRecordLayout owner )
    {
        this.owner = owner;
    }

    @Override
    public void onClick( DialogInterface dialog, int which )
    {}
}
