/*
 * Maps the checked radio button of the gag dialog to a duration, writing the fragment's
 * selectedDuration from the value at the same index in durationValues.
 */
package com.eltevio.dgc.fragment;

import com.eltevio.dgc.widget.custom.RadioGroupHelper;
import com.waychel.tools.log.Logger;

class DurationCheckListener implements RadioGroupHelper.OnCheckedListener {
    final GagDialogFragment fragment;

    DurationCheckListener(GagDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChecked(int checkId) {
        Logger.debug("checkId:" + checkId);
        // If no button id matches, the previous duration is left unchanged.
        for (int i = 0; i < fragment.buttonIds.length; i ++){
            if (fragment.buttonIds[i] == checkId) {
                fragment.selectedDuration = fragment.durationValues[i];
            }
        }
    }
}
