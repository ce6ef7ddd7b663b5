package com.eltevio.dgc.activity.wallet;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * 绑定提现手机（导航目标，提现时还没绑手机）：from、余额页的 PointsApi
 */
public class BindWithDrawPhoneActivity extends BaseFragmentActivity {
    @Override
    protected void initLayout() {
    }
}
