/*
 * Click handler that stops playback and the recorder, records the time of this action, then
 * toggles recording on the record layout.
 */
package selnotia.widget;

import android.view.View;

class RecordStartClickListener implements View.OnClickListener
{
    final AudioRecordLayout owner;

    RecordStartClickListener( AudioRecordLayout owner )
    {
        this.owner = owner;
    }

    @Override
    public void onClick( View v )
    {
        owner.stopPlayback();

        owner.recorder.stop();
        owner.lastActionTime = System.currentTimeMillis();
        owner.toggleRecord();
    }
}
