/*
 * Starts the withdrawal flow from the balance withdraw row, but only while the fragment's
 * minimum-amount hint row is hidden. It opens the first step that is still needed, based on the
 * captured PointsApi: phone binding, then account binding, then the withdraw screen. The PointsApi
 * and the source class name go along as extras.
 */
package com.eltevio.dgc.fragment.wallet;

import android.content.Intent;
import android.view.View;

import com.eltevio.dgc.activity.wallet.BindWithDrawAccountActivity;
import com.eltevio.dgc.activity.wallet.BindWithDrawPhoneActivity;
import com.eltevio.dgc.activity.wallet.WithDrawActivity;
import com.eltevio.dgc.entity.api.PointsApi;

class WithDrawClickListener implements View.OnClickListener {
    final WalletBalanceFragment fragment;
    final PointsApi points;

    WithDrawClickListener(WalletBalanceFragment walletBalanceFragment, PointsApi pointsApi) {
        this.fragment = walletBalanceFragment;
        this.points = pointsApi;
    }

    @Override
    public void onClick(View v) {
        // A visible hint row means the balance is below the minimum, so the tap does nothing.
        if(this.fragment.withdrawHintLayout.getVisibility() != View.VISIBLE){
            Intent intent = new Intent();
            intent.putExtra("from",WalletBalanceFragment.class.getName());
            intent.putExtra(WalletBalanceFragment.class.getName(),this.points);
            // For example, with a phone bound but no account, the tap opens
            // BindWithDrawAccountActivity.
            if(!this.points.is_bound_phone()){
                intent.setClass(v.getContext(), BindWithDrawPhoneActivity.class);
                fragment.startActivity(intent);
            }else if(!this.points.is_bound_alipay()){
                intent.setClass(v.getContext(), BindWithDrawAccountActivity.class);
                fragment.startActivity(intent);
            }else{
                intent.setClass(v.getContext(), WithDrawActivity.class);
                fragment.startActivity(intent);
            }
        }
    }
}
