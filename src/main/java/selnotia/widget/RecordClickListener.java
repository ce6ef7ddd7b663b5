/*
 * Click handler on the text record that shows the recorder by calling showRecorder on its owner.
 */
package selnotia.widget;

import android.view.View;

class RecordClickListener implements View.OnClickListener
{
    final AudioTextRecord owner;

    RecordClickListener( AudioTextRecord owner )
    {
        this.owner = owner;
    }

    @Override
    public void onClick( View v )
    {
        owner.showRecorder();
    }
}
