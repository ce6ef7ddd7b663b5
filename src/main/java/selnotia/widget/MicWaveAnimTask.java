/*
 * Runnable that loads the mic wave animation from resources with the layout's context and starts
 * it on the layout's mic view each time it runs.
 */
package selnotia.widget;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import selnotia.hjlly.R;

class MicWaveAnimTask implements Runnable
{
    final AudioRecordLayout owner;

    MicWaveAnimTask( AudioRecordLayout owner )
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        Animation animation = AnimationUtils.loadAnimation( owner.getContext(),
                R.anim.record_mic_wave );
        owner.micView.startAnimation( animation );
    }
}
