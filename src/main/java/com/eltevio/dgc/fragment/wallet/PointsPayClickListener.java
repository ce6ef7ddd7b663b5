/*
 * Starts PrePayActivity when the points pay row is tapped, passing the currency id and type of the
 * captured PointsApi as strings.
 */
package com.eltevio.dgc.fragment.wallet;

import android.content.Intent;
import android.view.View;

import com.eltevio.dgc.activity.wallet.PrePayActivity;
import com.eltevio.dgc.entity.api.PointsApi;

class PointsPayClickListener implements View.OnClickListener {
    final PointsFragment fragment;
    final PointsApi points;

    PointsPayClickListener(PointsFragment pointsFragment, PointsApi pointsApi) {
        this.fragment = pointsFragment;
        this.points = pointsApi;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(v.getContext(), PrePayActivity.class);
        intent.putExtra("currency_id", "" + this.points.getCurrency_id());
        intent.putExtra("currency_type", "" + this.points.getCurrency_type());
        // The hosting activity, not the fragment, receives the result under request code 9000, the
        // same code PrePayClickListener uses.
        fragment.getActivity().startActivityForResult(intent, 9000);
    }
}
