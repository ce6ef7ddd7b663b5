/*
 * Click handler for one row of the image list adapter; a click hands that row's item id to the
 * adapter's owner through finish.
 */
package selnotia.widget;

import android.view.View;

class ImgItemClickListener implements View.OnClickListener
{
    final UserImgsPopWin.ImgListAdapter adapter;

    final UserImgsPopWin.ImgItem item;

    ImgItemClickListener( UserImgsPopWin.ImgListAdapter adapter,
                            UserImgsPopWin.ImgItem item )
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick( View v )
    {
        adapter.owner.finish( item.id );
    }
}
