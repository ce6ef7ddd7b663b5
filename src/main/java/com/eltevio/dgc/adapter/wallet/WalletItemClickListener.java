/*
 * Handles a tap on a wallet row. Types 1 and 2 each log their own statistics event and both open
 * PointsActivity for a result with request code 9000, passing the whole wallet entity under the
 * WalletAdapter class name as key. Any other type only shows a coming-soon toast.
 */
package com.eltevio.dgc.adapter.wallet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.eltevio.dgc.activity.wallet.PointsActivity;
import com.eltevio.dgc.entity.WalletEntity;
import com.eltevio.dgc.util.StatisticsUtil;

import selnotia.hjlly.R;

class WalletItemClickListener implements View.OnClickListener {
    final WalletAdapter adapter;
    final WalletEntity wallet;

    WalletItemClickListener(WalletAdapter walletAdapter, WalletEntity wallet) {
        this.adapter = walletAdapter;
        this.wallet = wallet;
    }

    @Override
    public void onClick(View v) {
        if (wallet.getCurrency_type() == 1) {
            StatisticsUtil.onEvent(v.getContext(), "WALLET_POINTS");
            Intent intent = new Intent();
            intent.setClass(v.getContext(), PointsActivity.class);
            // The result returns to the adapter's host activity, so the adapter's context must be
            // an Activity or the cast below fails.
            intent.putExtra(WalletAdapter.class.getName(), wallet);
            ((Activity) adapter.context).startActivityForResult(intent, 9000);
        } else if (wallet.getCurrency_type() == 2) {
            StatisticsUtil.onEvent(v.getContext(), "WALLET_MONEY");
            Intent intent = new Intent();
            intent.setClass(v.getContext(), PointsActivity.class);
            intent.putExtra(WalletAdapter.class.getName(), wallet);
            ((Activity) adapter.context).startActivityForResult(intent, 9000);
        } else {
            Toast.makeText(adapter.context, v.getContext().getString(R.string.oc_coming_soon_hint), Toast.LENGTH_SHORT).show();
        }
    }
}
