/*
 * Refresh button handler for the image popup; like load-more, a click just calls loadPage.
 */
package selnotia.widget;

import android.view.View;

class ImgRefreshClickListener implements View.OnClickListener
{
    final UserImgsPopWin owner;

    ImgRefreshClickListener( UserImgsPopWin owner )
    {
        this.owner = owner;
    }

    @Override
    public void onClick( View v )
    {
        owner.loadPage();
    }
}
