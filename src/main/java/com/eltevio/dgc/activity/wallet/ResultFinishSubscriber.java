package com.eltevio.dgc.activity.wallet;

import android.app.Activity;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.api.ResultApi;

/**
 * 提现、充值的结果：成功时带 RESULT_OK 关掉页面，否则提示原因
 */
public class ResultFinishSubscriber extends ApiSubscriber<ResultApi> {
    final Activity activity;

    public ResultFinishSubscriber(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(ResultApi result) {
        if (result.isRet()) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            BaseFragmentActivity.showToast(activity, "" + result.getMsg());
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    protected void onError(ApiException e) {
        BaseFragmentActivity.showToast(activity, e.getErrorMsg());
    }
}
