package com.eltevio.dgc.activity.wallet;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.content.CommonResult;

import java.util.List;

class WalletListSubscriber<T> extends ApiSubscriber<CommonResult<List<T>>> {
    final WalletListActivity<T> activity;

    WalletListSubscriber(WalletListActivity<T> activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(CommonResult<List<T>> result) {
        if (result.isRet()) {
            activity.showList(result.getT());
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
