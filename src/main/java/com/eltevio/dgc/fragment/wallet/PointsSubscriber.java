/*
 * Receives PointsApi results, cached and fresh alike, for a WalletBaseFragment. It binds
 * successful results and shows failure messages as toasts. Every result and every error dismisses
 * the loading dialog.
 */
package com.eltevio.dgc.fragment.wallet;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.api.PointsApi;

class PointsSubscriber extends ApiSubscriber {
    final WalletBaseFragment fragment;

    PointsSubscriber(WalletBaseFragment walletBaseFragment) {
        this.fragment = walletBaseFragment;
    }

    @Override
    public void onNext(Object obj) {
        // Each emitted object is cast to PointsApi, so the stream must only carry that type.
        handleResult((PointsApi) obj);
    }

    @Override
    protected void onError(ApiException t) {
        fragment.showToast(t.getErrorMsg());
        fragment.loadingDialog.dismiss();//加载动画移除掉
    }

    @Override
    public void onCompleted() {

    }

    /**
     * When isRet is false, the dialog is still dismissed and the views keep whatever an earlier
     * bind put in them.
     */
    public void handleResult(PointsApi pointsApi) {
        if (pointsApi.isRet()) {
            fragment.bindPoints(pointsApi);  //绑定视图
        } else {
            fragment.showToast(pointsApi.getMsg());
        }
        fragment.loadingDialog.dismiss();//加载动画移除掉
    }
}
