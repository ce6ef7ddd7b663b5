/*
 * Click handler that stops the recorder and playback, stamps lastActionTime, then opens a new
 * audio list popup whose result goes to AudioListResultListener.
 */
package selnotia.widget;

import android.view.View;

class ShowAudioListClickListener implements View.OnClickListener
{
    final AudioRecordLayout owner;

    ShowAudioListClickListener( AudioRecordLayout owner )
    {
        this.owner = owner;
    }

    @Override
    public void onClick( View v )
    {
        owner.recorder.stop();
        owner.lastActionTime = System.currentTimeMillis();
        owner.stopPlayback();

        new UserAudioPopWin( owner.context )
                .show( new AudioListResultListener(this) );
    }
}
