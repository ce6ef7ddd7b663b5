/*
 * Opens WithDrawRecordActivity when the withdrawal record label on WalletBalanceFragment is
 * tapped. No extras are added, so the record screen gets no wallet data from here.
 */
package com.eltevio.dgc.fragment.wallet;

import android.content.Intent;
import android.view.View;

import com.eltevio.dgc.activity.wallet.WithDrawRecordActivity;

class WithDrawRecordClickListener implements View.OnClickListener {
    final WalletBalanceFragment fragment;

    WithDrawRecordClickListener(WalletBalanceFragment walletBalanceFragment) {
        this.fragment = walletBalanceFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(),WithDrawRecordActivity.class);
        fragment.startActivity(intent);
    }
}
