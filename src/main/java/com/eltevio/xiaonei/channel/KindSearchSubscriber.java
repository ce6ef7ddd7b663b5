/*
 * Applies a kind-search result to KindSearchFragment. Page 0 replaces the adapter items and later
 * pages append them. A failed result shows either the no-more-data footer or the server message.
 */
package com.eltevio.xiaonei.channel;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.api.KindsSearchListApi;
import com.waychel.tools.log.Logger;

class KindSearchSubscriber extends ApiSubscriber {

    final KindSearchFragment outer;

    KindSearchSubscriber(KindSearchFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onNext(Object o) {
        handleResult((KindsSearchListApi) o);
    }

    @Override
    protected void onError(ApiException e) {
        Logger.error(e.getMessage(), e);
        // Steps the page back so the failed page is requested again next time, never below 0.
        if (outer.page > 0) {
            outer.page--;
        }
        outer.showToast(e.getErrorMsg());
        outer.listView.stopLoadMore();
    }

    @Override
    public void onCompleted() {

    }

    public void handleResult(KindsSearchListApi kindsSearchListApi) {
        // The load-more indicator is stopped before any branch, so it ends on success and failure
        // alike.
        outer.listView.stopLoadMore();
        if (kindsSearchListApi.isRet()) {
            if (outer.page == 0) {
                outer.kindAdapter.replaceAll(kindsSearchListApi.getKind_list());
            } else {
                outer.kindAdapter.append(kindsSearchListApi.getKind_list());
            }
        } else {
            if (kindsSearchListApi.isNot_have()) {
                outer.listView.showNoMoreData();
            } else {
                outer.listView.setDataError("" + kindsSearchListApi.getMsg());
            }
        }
    }
}
