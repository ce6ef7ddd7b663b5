/*
 * Forwards taps on the points amount to PointsFragment.openDetails, which opens the details screen
 * for the fragment's wallet entity.
 */
package com.eltevio.dgc.fragment.wallet;

import android.view.View;

class PointsDetailsClickListener implements View.OnClickListener {
    final PointsFragment fragment;

    PointsDetailsClickListener(PointsFragment pointsFragment) {
        this.fragment = pointsFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openDetails();
    }
}
