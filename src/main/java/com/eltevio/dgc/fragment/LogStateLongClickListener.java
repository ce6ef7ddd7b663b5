/*
 * Long-press handler that logs the current Logger.logEnabled flag and shows the same value as a
 * toast on the owning MeFragment.
 */
package com.eltevio.dgc.fragment;

import android.view.View;

import com.waychel.tools.log.Logger;

class LogStateLongClickListener implements View.OnLongClickListener {

    final MeFragment fragment;

    LogStateLongClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        Logger.info(Logger.logEnabled);

        fragment.showToast(""+Logger.logEnabled);

        // Returning true marks the long press as consumed.
        return true;
    }

}
