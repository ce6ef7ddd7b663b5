/*
 * Runnable that the touch listener posts 50 ms after a press; its run does nothing.
 */
package selnotia.widget;

class DelayedTouchTask implements Runnable
{
    final AudioRecordTouchListener owner;

    DelayedTouchTask( AudioRecordTouchListener owner )
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
    }
}
