package com.eltevio.dgc.activity.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.ActivityEvent;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.api.WithdrawSMSCodeApi;
import com.eltevio.dgc.mvp.view2.InputButtonView;
import com.eltevio.dgc.mvp.view2.VerifyCodeView;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.dgc.widget.custom.OCTitleLayout;

import selnotia.hjlly.R;

/**
 * 绑定提现账户（导航目标，提现时还没绑支付宝）：from、余额页的 PointsApi；填支付宝账号，向绑定的手机发验证码
 */
public class BindWithDrawAccountActivity extends BaseFragmentActivity implements View.OnClickListener {
    InputButtonView accountView;
    VerifyCodeView codeView;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_bind_withdraw);
    }

    @Override
    protected void initViews() {
        ((OCTitleLayout) findViewById(R.id.custom_title_layout)).setTitleText("绑定支付宝");
        EditText accountInput = (EditText) findViewById(R.id.bind_input_et);
        accountInput.setHint("支付宝账号");
        Button codeButton = (Button) findViewById(R.id.bind_sms_btn);
        codeButton.setOnClickListener(this);
        accountView = new InputButtonView(accountInput, codeButton);
        codeView = new VerifyCodeView(SettingsPrefs.getInstance().getPhoneNum(), codeButton);
    }

    @Override
    public void onClick(View v) {
        if (accountView.getText().trim().length() == 0) {
            showToast(this, "请输入支付宝账号");
            return;
        }
        ApiClient.getApiService().sendWithdrawSmsCode(codeView.getText(), getString(R.string.ibg_kind), "bind_alipay", SettingsPrefs.getInstance().getSafeMd5(), "withdraw")
                .compose(RxSchedulers.<WithdrawSMSCodeApi>applySchedulers())
                .compose(this.<WithdrawSMSCodeApi>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new SmsCodeSubscriber(this, codeView));
    }
}
