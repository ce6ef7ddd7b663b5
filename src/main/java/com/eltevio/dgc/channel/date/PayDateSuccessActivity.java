package com.eltevio.dgc.channel.date;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * 预约支付成功（导航目标）：order_sn、orderBean
 */
public class PayDateSuccessActivity extends BaseFragmentActivity {

    @Override
    protected void initLayout() {
    }
}
