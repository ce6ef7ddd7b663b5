/*
 * Load-more button handler for the image popup; each click asks the popup to load a page.
 */
package selnotia.widget;

import android.view.View;

class ImgLoadMoreClickListener implements View.OnClickListener
{
    final UserImgsPopWin owner;

    ImgLoadMoreClickListener( UserImgsPopWin owner )
    {
        this.owner = owner;
    }

    @Override
    public void onClick( View v )
    {
        owner.loadPage();
    }
}
