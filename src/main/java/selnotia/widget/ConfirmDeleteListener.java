/*
 * Runs when the delete confirmation is accepted: it clears the owner's stored audio id and length,
 * reports the cleared values (null and 0) to the owner's audio listener, and hides the audio panel
 * unless keepPanel is set.
 */
package selnotia.widget;

import android.content.DialogInterface;
import android.view.View;

class ConfirmDeleteListener implements DialogInterface.OnClickListener
{
    final DeleteAudioClickListener owner;

    ConfirmDeleteListener( DeleteAudioClickListener owner )
    {
        this.owner = owner;
    }

    @Override
    public void onClick( DialogInterface dialog, int which )
    {
        owner.owner.audioId = null;
        owner.owner.audioLength = 0;
        owner.owner.audioListener.onAudioReady( owner.owner.audioId,
                owner.owner.audioLength );

        if( ! owner.owner.keepPanel )
            owner.owner.audioPanel.setVisibility( View.GONE );
    }
}
