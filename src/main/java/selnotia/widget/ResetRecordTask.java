/*
 * Runnable that ends recording, resets the layout's views, clears the uploading flag, then calls
 * onUploaded, in that order.
 */
package selnotia.widget;

class ResetRecordTask implements Runnable
{
    final AudioRecordLayout owner;

    ResetRecordTask( AudioRecordLayout owner )
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        owner.setRecording( false );
        owner.resetViews();
        owner.uploading = false;
        owner.onUploaded();
    }
}
