/*
 * Callbacks a host gets to go back, advance, or finish.
 */
package com.eltevio.dgc.fragment.channel;

import android.support.v4.app.Fragment;

public interface StepListener {
    void onPreviousStep(Fragment fragment);

    void onNextStep(Fragment fragment);

    void onFinish();
}
