package com.eltevio.dgc.activity.wallet;

import android.app.Activity;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.api.WithdrawSMSCodeApi;
import com.eltevio.dgc.mvp.view.TextInputView;

/**
 * 提现绑定页的验证码发出后：按钮不能再点，标为已发送
 */
class SmsCodeSubscriber extends ApiSubscriber<WithdrawSMSCodeApi> {
    final Activity activity;
    final TextInputView codeView;

    SmsCodeSubscriber(Activity activity, TextInputView codeView) {
        this.activity = activity;
        this.codeView = codeView;
    }

    @Override
    public void onNext(WithdrawSMSCodeApi result) {
        if (result.isRet()) {
            codeView.setChecked(false);
            codeView.setText("");
        }
        BaseFragmentActivity.showToast(activity, "" + result.getMsg());
    }

    @Override
    public void onCompleted() {
    }

    @Override
    protected void onError(ApiException e) {
        BaseFragmentActivity.showToast(activity, e.getErrorMsg());
    }
}
