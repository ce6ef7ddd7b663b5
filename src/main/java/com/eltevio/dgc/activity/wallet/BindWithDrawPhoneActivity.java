package com.eltevio.dgc.activity.wallet;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.api.PointsApi;
import com.eltevio.dgc.fragment.wallet.WalletBalanceFragment;

/**
 * 绑定提现手机（导航目标，提现时还没绑手机）：from、余额页的 PointsApi
 */
public class BindWithDrawPhoneActivity extends BaseFragmentActivity {
    String from;
    PointsApi points;

    @Override
    protected void initLayout() {
        from = getIntent().getStringExtra("from");
        points = (PointsApi) getIntent().getSerializableExtra(WalletBalanceFragment.class.getName());
    }
}
