/*
 * Refresh button handler for the audio popup; a click calls loadPage, the same call as load-more.
 */
package selnotia.widget;

import android.view.View;

class RefreshClickListener implements View.OnClickListener
{
    final UserAudioPopWin owner;

    RefreshClickListener( UserAudioPopWin owner )
    {
        this.owner = owner;
    }

    @Override
    public void onClick( View v )
    {
        owner.loadPage();
    }
}
