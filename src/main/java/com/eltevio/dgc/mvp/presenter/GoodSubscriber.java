package com.eltevio.dgc.mvp.presenter;

import android.widget.Toast;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.content.NetRequestResult;

class GoodSubscriber extends ApiSubscriber<NetRequestResult> {
    final PostPresenter presenter;
    final boolean praise;

    GoodSubscriber(PostPresenter presenter, boolean praise) {
        this.presenter = presenter;
        this.praise = praise;
    }

    @Override
    public void onNext(NetRequestResult result) {
        if (result.isRet()) {
            presenter.onGoodChanged(praise);
        } else {
            Toast.makeText(presenter.context, result.getMsg() + "", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onError(ApiException e) {
        Toast.makeText(presenter.context, e.getErrorMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCompleted() {
    }
}
