package com.eltevio.dgc.activity.wallet;

import android.view.View;
import android.widget.EditText;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.mvp.view2.ChoiceAmountRadioView;
import com.eltevio.dgc.mvp.view2.RechargeAmountRadioView;
import com.eltevio.dgc.pay.service.PostPayService;
import com.eltevio.dgc.widget.custom.OCTitleLayout;

import selnotia.hjlly.R;

/**
 * 充值：currency_id、currency_type（1 积分，2 人民币）；选或填金额，经支付服务付款后入账
 */
public class PrePayActivity extends BaseFragmentActivity implements View.OnClickListener {
    String currencyId;
    String currencyType;
    EditText input;

    @Override
    protected void initLayout() {
        setContentView(R.layout.wallet_amount_layout);
        currencyId = getIntent().getStringExtra("currency_id");
        currencyType = getIntent().getStringExtra("currency_type");
    }

    @Override
    protected void initViews() {
        ((OCTitleLayout) findViewById(R.id.custom_title_layout)).setTitleText(getString(R.string.oc_pay_name));
        input = (EditText) findViewById(R.id.amount_et);
        AmountCheckListener amounts = new AmountCheckListener(this);
        amounts.setAmountView("1".equals(currencyType) ? new RechargeAmountRadioView(amounts.buttons, input) : new ChoiceAmountRadioView(amounts.buttons, input));
        findViewById(R.id.amount_submit_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        new PostPayService(this).recharge(currencyId, currencyType, input.getText().toString().trim());
    }
}
