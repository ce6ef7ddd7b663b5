package com.eltevio.dgc.channel.date;

import android.widget.TextView;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.OrderListApi;
import com.eltevio.dgc.widget.custom.OCTitleLayout;

import selnotia.hjlly.R;

/**
 * 预约支付成功（导航目标）：order_sn、orderBean；显示订单号、发布者和预约人的手机
 */
public class PayDateSuccessActivity extends BaseFragmentActivity {

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_pay_date_success);
    }

    @Override
    protected void initViews() {
        OrderListApi.OrderBean order = (OrderListApi.OrderBean) getIntent().getSerializableExtra("orderBean");
        ((OCTitleLayout) findViewById(R.id.custom_title_layout)).setTitleText("支付成功");
        ((TextView) findViewById(R.id.pay_order_sn_tv)).setText("订单号：" + getIntent().getStringExtra("order_sn"));
        ((TextView) findViewById(R.id.pay_user_name_tv)).setText("发布者：" + order.getUser_name());
        ((TextView) findViewById(R.id.pay_phone_tv)).setText(String.format(getString(R.string.oc_me_login_phone), order.getPhone()));
    }
}
