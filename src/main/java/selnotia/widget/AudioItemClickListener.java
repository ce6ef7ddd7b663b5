/*
 * Click handler for one row of the audio list adapter; a click passes that row's item id and
 * length to the adapter's owner through finish.
 */
package selnotia.widget;

import android.view.View;

class AudioItemClickListener implements View.OnClickListener
{
    final UserAudioPopWin.AudioListAdapter adapter;

    final UserAudioPopWin.AudioItem item;

    AudioItemClickListener( UserAudioPopWin.AudioListAdapter adapter,
                            UserAudioPopWin.AudioItem item )
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick( View v )
    {
        adapter.owner.finish( item.id, item.length );
    }
}
