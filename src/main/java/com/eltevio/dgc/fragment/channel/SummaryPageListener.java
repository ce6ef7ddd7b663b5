/*
 * Moves SummaryDialogFragment's dot indicator to whichever page its ViewPager selects; the scroll
 * callbacks are empty, so only page selections update the dots.
 */
package com.eltevio.dgc.fragment.channel;

import android.support.v4.view.ViewPager;

class SummaryPageListener implements ViewPager.OnPageChangeListener {

    final SummaryDialogFragment dialog;

    SummaryPageListener(SummaryDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        dialog.dotView.setCurPostion(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
