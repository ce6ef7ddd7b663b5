package com.eltevio.dgc.activity.wallet;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.api.PointsApi;
import com.eltevio.dgc.fragment.wallet.WalletBalanceFragment;

/**
 * 绑定提现账户（导航目标，提现时还没绑支付宝）：from、余额页的 PointsApi
 */
public class BindWithDrawAccountActivity extends BaseFragmentActivity {
    String from;
    PointsApi points;

    @Override
    protected void initLayout() {
        from = getIntent().getStringExtra("from");
        points = (PointsApi) getIntent().getSerializableExtra(WalletBalanceFragment.class.getName());
    }
}
