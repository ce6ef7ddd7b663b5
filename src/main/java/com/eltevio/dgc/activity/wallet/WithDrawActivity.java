package com.eltevio.dgc.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.ActivityEvent;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.api.PointsApi;
import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.dgc.fragment.wallet.WalletBalanceFragment;
import com.eltevio.dgc.mvp.view2.RangeAmountRadioView;
import com.eltevio.dgc.widget.custom.OCTitleLayout;

import selnotia.hjlly.R;

/**
 * 提现：from、余额页的 PointsApi；选或填金额，提交提现申请
 */
public class WithDrawActivity extends BaseFragmentActivity implements View.OnClickListener {
    PointsApi points;
    EditText input;

    @Override
    protected void initLayout() {
        setContentView(R.layout.wallet_amount_layout);
        points = (PointsApi) getIntent().getSerializableExtra(WalletBalanceFragment.class.getName());
    }

    @Override
    protected void initViews() {
        ((OCTitleLayout) findViewById(R.id.custom_title_layout)).setTitleText(getString(R.string.oc_withdraw));
        ((TextView) findViewById(R.id.amount_hint_tv)).setText(String.format(getString(R.string.oc_withdraw_count_limit), points.getDraw_money()));
        input = (EditText) findViewById(R.id.amount_et);
        AmountCheckListener amounts = new AmountCheckListener(this);
        amounts.setAmountView(new RangeAmountRadioView(amounts.buttons, input));
        findViewById(R.id.amount_submit_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ApiClient.getApiService().withdraw(getString(R.string.ibg_kind), points.getCurrency_id(), input.getText().toString().trim())
                .compose(RxSchedulers.<ResultApi>applySchedulers()).compose(this.<ResultApi>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResultFinishSubscriber(this));
    }
}
