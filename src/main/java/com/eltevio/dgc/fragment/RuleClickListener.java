/*
 * Opens the channel's rules page in MoreInfoWebViewActivity. The page address carries the current
 * TradePostActivity's channel id and the app kind string.
 */
package com.eltevio.dgc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.eltevio.dgc.activity.MoreInfoWebViewActivity;
import com.eltevio.dgc.activity.TradePostActivity;

import selnotia.hjlly.R;

class RuleClickListener implements View.OnClickListener {
    final TradePostNextFragment fragment;

    RuleClickListener(TradePostNextFragment fm) {
        this.fragment = fm;
    }

    @Override
    public void onClick(View v) {
        String channelId = "";
        try {
            // The cast fails when the view's context is not a TradePostActivity. In that case the
            // listener shows an error toast and opens nothing.
            channelId = ((TradePostActivity)v.getContext()).channelId;
        } catch (Exception e) {
            fragment.showToast(fragment.getString(R.string.oc_start_activity_error));
            return;
        }
        Intent intentCenter = new Intent();
        intentCenter.setClass(v.getContext(), MoreInfoWebViewActivity.class);
        Bundle bundle = new Bundle();
        String loadUrl = "http://help.example/help.php?act=dividedrules&channel_id=" + channelId + "&app_kind=" + fragment.getString(R.string.ibg_kind);
        bundle.putString("load_url", loadUrl);
        bundle.putString("title", "");
        // The web activity gets load_url and an empty title inside a bundle stored under the data
        // extra.
        intentCenter.putExtra("data", bundle);
        fragment.startActivity(intentCenter);
    }
}
