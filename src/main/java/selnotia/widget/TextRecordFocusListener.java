/*
 * Focus listener attached to the text record; its focus-change handler is empty and ignores both
 * the view and the flag.
 */
package selnotia.widget;

import android.view.View;

class TextRecordFocusListener implements View.OnFocusChangeListener
{
    final AudioTextRecord owner;

    TextRecordFocusListener( AudioTextRecord owner )
    {
        this.owner = owner;
    }

    @Override
    public void onFocusChange( View v, boolean bFlag )
    {
    }
}
