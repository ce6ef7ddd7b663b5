/*
 * Key listener on the record layout that tests for a back-key press but takes no action, and
 * returns false so every key event passes on.
 */
package selnotia.widget;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener
{
    final AudioRecordLayout owner;

    BackKeyListener( AudioRecordLayout owner )
    {
        this.owner = owner;
    }

    @Override
    public boolean onKey( View v, int keyCode, KeyEvent event )
    {
        if( event.getAction() == KeyEvent.ACTION_DOWN
                && keyCode == KeyEvent.KEYCODE_BACK )
        {
        }

        return false;
    }
}
