/*
 * Handles taps on the points exchange row. When the captured PointsApi reports isRet_signIn as
 * true, it opens the getCs address in MoreInfoWebViewActivity; otherwise it shows a short
 * coming-soon toast. The PointsApi is the one captured at the fragment's latest bind.
 */
package com.eltevio.dgc.fragment.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.eltevio.dgc.activity.MoreInfoWebViewActivity;
import com.eltevio.dgc.entity.api.PointsApi;

import selnotia.hjlly.R;

class PointsExchangeClickListener implements View.OnClickListener {
    final PointsFragment fragment;
    final PointsApi points;

    PointsExchangeClickListener(PointsFragment pointsFragment, PointsApi pointsApi) {
        this.fragment = pointsFragment;
        this.points = pointsApi;
    }

    @Override
    public void onClick(View v) {
        if(this.points.isRet_signIn()){
            Intent intent = new Intent();
            intent.setClass(v.getContext(), MoreInfoWebViewActivity.class);
            Bundle bundle = new Bundle();
            // Concatenating with "" turns a null address into the text "null" instead of passing
            // null.
            bundle.putString("load_url", ""+this.points.getCs());
            intent.putExtra("data", bundle);
            fragment.startActivity(intent);
        }else{
            Toast.makeText(v.getContext(),v.getContext().getString(R.string.oc_coming_soon_hint),Toast.LENGTH_SHORT).show();
        }
    }
}
