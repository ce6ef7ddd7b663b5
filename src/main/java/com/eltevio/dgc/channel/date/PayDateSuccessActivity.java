package com.eltevio.dgc.channel.date;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.OrderListApi;

/**
 * 预约支付成功（导航目标）：order_sn、orderBean
 */
public class PayDateSuccessActivity extends BaseFragmentActivity {
    String orderSn;
    OrderListApi.OrderBean orderBean;

    @Override
    protected void initLayout() {
        orderSn = getIntent().getStringExtra("order_sn");
        orderBean = (OrderListApi.OrderBean) getIntent().getSerializableExtra("orderBean");
    }
}
