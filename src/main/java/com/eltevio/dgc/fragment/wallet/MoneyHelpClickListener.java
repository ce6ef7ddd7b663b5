/*
 * Opens the money help page in MoreInfoWebViewActivity when the help label on
 * WalletBalanceFragment is tapped, passing a fixed page address and an empty title.
 */
package com.eltevio.dgc.fragment.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.eltevio.dgc.activity.MoreInfoWebViewActivity;

class MoneyHelpClickListener implements View.OnClickListener {
    final WalletBalanceFragment fragment;

    MoneyHelpClickListener(WalletBalanceFragment walletBalanceFragment) {
        this.fragment = walletBalanceFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(v.getContext(), MoreInfoWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("load_url", ""+"http://wap.example/help.php?act=money");
        bundle.putString("title", "");
        // Both strings travel inside one Bundle attached under the "data" key, so the receiving
        // screen has to unpack that bundle rather than read top-level extras.
        intent.putExtra("data", bundle);
        fragment.startActivity(intent);
    }
}
