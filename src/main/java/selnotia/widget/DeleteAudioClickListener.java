/*
 * Click handler that opens a confirmation alert on the owner's context, whose positive button is
 * handled by ConfirmDeleteListener and whose negative button has no listener.
 */
package selnotia.widget;

import android.app.AlertDialog;
import android.view.View;

class DeleteAudioClickListener implements View.OnClickListener
{
    final AudioTextRecord owner;

    DeleteAudioClickListener( AudioTextRecord owner )
    {
        this.owner = owner;
    }

    @Override
    public void onClick( View v )
    {
        new AlertDialog.Builder( owner.context )
                .setMessage( "确定删除该语音吗？" )
                .setPositiveButton( "删除", new ConfirmDeleteListener( this ) )
                .setNegativeButton( "取消", null )
                .create()
                .show();
    }
}
