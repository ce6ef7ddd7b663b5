package com.eltevio.dgc.activity;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.api.LoginAutoApi;

/**
 * 登录应答：成功交给登录页，被拒时显示msg并留在登录页
 */
class LoginSubscriber extends ApiSubscriber<LoginAutoApi> {
    final LoginActivity activity;

    LoginSubscriber(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(LoginAutoApi result) {
        if (result.isRet()) {
            activity.onLogin(result);
        } else {
            LoginActivity.showToast(activity, "" + result.getMsg());
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    protected void onError(ApiException e) {
        LoginActivity.showToast(activity, e.getErrorMsg());
    }
}
