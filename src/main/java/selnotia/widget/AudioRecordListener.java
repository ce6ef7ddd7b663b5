/*
 * Record callback that only logs: save checks and results go to the log under the layout's tag,
 * and reset does nothing.
 */
package selnotia.widget;

import selnotia.util.AppLog;

class AudioRecordListener implements AudioRecordLayout.AudioRecordCallback
{
    final AudioRecordLayout owner;

    AudioRecordListener( AudioRecordLayout owner )
    {
        this.owner = owner;
    }

    @Override
    public boolean onSaveCheck( boolean bFlag, String msg, long length, String audioId )
    {
        AppLog.log( AudioRecordLayout.TAG, "bFlag:" + bFlag + " msg:" + msg + " len:" + length + " path:" + audioId );
        // Returns true only when bFlag is false, so the answer is always the inverse of the flag.
        return bFlag == false;
    }

    @Override
    public void onReset()
    {}

    @Override
    public void onResult( boolean bFlag, String msg, String audioId, long length )
    {
        AppLog.log( AudioRecordLayout.TAG, "bFlag:" + bFlag + " msg:" + msg + " audio_id:" + audioId  );
    };
}
