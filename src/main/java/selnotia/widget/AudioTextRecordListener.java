/*
 * Handles the outcome of an audio recording for the combined text and audio input. A save check
 * rejects clips that are too short. A successful result is reported to the owner's audio listener
 * and stored on the owner, then either inserted into the text as a tag or left in the visible
 * audio panel.
 */
package selnotia.widget;

import android.view.View;
import android.widget.Toast;

import selnotia.commlink.AudioSpanParser;

class AudioTextRecordListener implements AudioRecordLayout.AudioRecordCallback
{
    final AudioTextRecord owner;

    AudioTextRecordListener( AudioTextRecord owner )
    {
        this.owner = owner;
    }

    @Override
    public boolean onSaveCheck( boolean bFlag, String msg, long length, String audioId )
    {
        boolean aborted = false;
        // Returning true aborts the save, so a length of 299 shows the toast and is rejected,
        // while 300 passes.
        if( length < 300 )
        {
            Toast.makeText( owner.context, "录制语音过短！", Toast.LENGTH_SHORT ).show();
            aborted = true;
        }

        return aborted;
    }

    @Override
    public void onReset()
    {}

    @Override
    public void onResult( boolean bFlag, String msg, String audioId, long length )
    {
        if( ! bFlag )
            return;

        if( owner.audioListener != null )
            owner.audioListener.onAudioReady( audioId, length );

        owner.audioId = audioId;
        owner.audioLength = length;

        // In inline mode the audio lives in the text as a tag followed by a newline, so the
        // separate panel is hidden.
        if( owner.inlineAudio )
        {
            String audioTag = AudioSpanParser.buildTag( audioId, length );
            owner.insertText( audioTag + "\n" );

            owner.audioPanel.setVisibility( View.GONE );
        }
        else
        {
            owner.audioPanel.setVisibility( View.VISIBLE );
        }
    }
}
