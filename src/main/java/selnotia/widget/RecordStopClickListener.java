/*
 * Click handler that hides the record layout's recording view by calling setRecordVisible with
 * false.
 */
package selnotia.widget;

import android.view.View;

class RecordStopClickListener implements View.OnClickListener
{
    final AudioRecordLayout owner;

    RecordStopClickListener( AudioRecordLayout owner )
    {
        this.owner = owner;
    }

    @Override
    public void onClick( View v )
    {
        owner.setRecordVisible( false );
    }
}
