/*
 * Forwards each audio result from the list window to the callback held by the owner of the owning
 * click listener, and drops it when that callback is null.
 */
package selnotia.widget;

class AudioListResultListener implements UserAudioPopWin.AudioPickListener
{
    final ShowAudioListClickListener owner;

    AudioListResultListener( ShowAudioListClickListener owner )
    {
        this.owner = owner;
    }

    @Override
    public void onResult( boolean bFlag, String msg, String audioId, long length )
    {
        if( owner.owner.callback != null )
        {
            owner.owner.callback.onResult( bFlag, msg, audioId, length );
        }
    }
}
