/*
 * Runnable that refreshes the elapsed-seconds label in the recording popup and reposts itself
 * every second while recording.
 */
package selnotia.widget;

import android.text.Html;
import android.widget.TextView;

import selnotia.hjlly.R;

class RecordTimeUpdater implements Runnable
{
    final AudioRecordLayout owner;

    RecordTimeUpdater( AudioRecordLayout owner )
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        if( owner.recordingView != null )
        {
            TextView tv = (TextView)owner.recordingView
                    .findViewById( R.id.now_time );

            if( tv != null )
            {
                // Seconds round up: 2300 ms since recordStartTime gives ceil(2.3) = 3;
                // popup.update then refreshes the popup.
                tv.setText( Html.fromHtml( "已录<font color=#7bc5f4>" + (long)Math.ceil( (System.currentTimeMillis() - owner.recordStartTime ) / 1000.0 ) + "</font>秒..." ) );
                owner.popup.update();
            }
            if( owner.recording )
                owner.handler.postDelayed( this, 1000 );
        }
    }
}
