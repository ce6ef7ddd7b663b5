/*
 * Click handler for the play dialog's send button; it calls send on the dialog's sender only when
 * one is set.
 */
package selnotia.widget;

import android.view.View;

class SendClickListener implements View.OnClickListener
{
    final AudioPlayDialog owner;

    SendClickListener( AudioPlayDialog owner )
    {
        this.owner = owner;
    }

    @Override
    public void onClick( View v )
    {
        if( owner.sender != null )
            owner.sender.send();
    }
}
