/*
 * Touch handler for the record layout: it rejects input until audioPath is set, clears tips and
 * pending work on each event, then begins a press on down and ends it on up or cancel.
 */
package selnotia.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

class AudioRecordTouchListener implements View.OnTouchListener
{
    final AudioRecordLayout owner;

    AudioRecordTouchListener( AudioRecordLayout owner )
    {
        this.owner = owner;
    }

    @Override
    public boolean onTouch( View touchTarget, MotionEvent event )
    {
        // A null audioPath means setup is incomplete, so a toast appears and nothing else runs.
        if( owner.audioPath == null )
        {
            Toast.makeText( owner.context, "控件未初始化完成", Toast.LENGTH_SHORT ).show();
            return false;
        }

        owner.dismissTips();

        owner.cancelPending();

        switch ( event.getAction() )
        {
            case MotionEvent.ACTION_DOWN: {
                owner.beginPress();
                owner.touchView.postDelayed( new DelayedTouchTask(this), 50 );
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                owner.endPress();
                break;

        }

        return false;
    }
}
