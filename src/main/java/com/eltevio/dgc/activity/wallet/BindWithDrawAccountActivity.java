package com.eltevio.dgc.activity.wallet;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * 绑定提现账户（导航目标，提现时还没绑支付宝）：from、余额页的 PointsApi
 */
public class BindWithDrawAccountActivity extends BaseFragmentActivity {
    @Override
    protected void initLayout() {
    }
}
