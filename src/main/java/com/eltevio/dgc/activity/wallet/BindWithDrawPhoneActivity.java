package com.eltevio.dgc.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.ActivityEvent;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.api.WithdrawSMSCodeApi;
import com.eltevio.dgc.mvp.view2.PhoneSmsView;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.dgc.widget.custom.OCTitleLayout;

import selnotia.hjlly.R;

/**
 * 绑定提现手机（导航目标，提现时还没绑手机）：from、余额页的 PointsApi；填手机号，发验证码（sms/send_c_sms）
 */
public class BindWithDrawPhoneActivity extends BaseFragmentActivity implements View.OnClickListener {
    PhoneSmsView phoneView;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_bind_withdraw);
    }

    @Override
    protected void initViews() {
        ((OCTitleLayout) findViewById(R.id.custom_title_layout)).setTitleText("绑定手机");
        EditText phoneInput = (EditText) findViewById(R.id.bind_input_et);
        phoneInput.setHint("手机号");
        TextView sendButton = (TextView) findViewById(R.id.bind_sms_btn);
        sendButton.setOnClickListener(this);
        phoneView = new PhoneSmsView(phoneInput, sendButton);
    }

    @Override
    public void onClick(View v) {
        String phone = phoneView.getText().trim();
        if (phone.length() == 0) {
            showToast(this, "请输入手机号");
            return;
        }
        ApiClient.getApiService().sendWithdrawSmsCode(phone, getString(R.string.ibg_kind), "bind_phone", SettingsPrefs.getInstance().getSafeMd5(), "withdraw")
                .compose(RxSchedulers.<WithdrawSMSCodeApi>applySchedulers())
                .compose(this.<WithdrawSMSCodeApi>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new SmsCodeSubscriber(this, phoneView));
    }
}
