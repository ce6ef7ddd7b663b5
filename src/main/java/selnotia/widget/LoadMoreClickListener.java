/*
 * Load-more button handler for the audio popup; each click calls loadPage on the popup window.
 */
package selnotia.widget;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener
{
    final UserAudioPopWin owner;

    LoadMoreClickListener( UserAudioPopWin owner )
    {
        this.owner = owner;
    }

    @Override
    public void onClick( View v )
    {
        owner.loadPage();
    }
}
