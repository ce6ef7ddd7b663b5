/*
 * Applies trends pages from the fragment's request chain to its list view and adapter. A
 * successful page replaces the list on refresh or is appended on load-more, and a failed page only
 * stops loading. Errors show a toast and an error state, and errors and completion both dismiss
 * the loading dialog.
 */
package com.eltevio.dgc.activity.message.fragment;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.TrendsInfo;

class TrendsSubscriber extends ApiSubscriber {
    final TrendsFragment fragment;

    TrendsSubscriber(TrendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        showTrends((TrendsInfo) o);
    }

    @Override
    protected void onError(ApiException error) {
        fragment.showToast(error.getErrorMsg());
        fragment.loadingDialog.dismiss();
        fragment.listView.stopLoading();
        fragment.listView.setPullLoadEnable(true);
        fragment.listView.setDataError(error.getErrorMsg());
    }

    @Override
    public void onCompleted() {
        fragment.loadingDialog.dismiss();
    }

    public void showTrends(TrendsInfo data) {
        fragment.listView.setPullLoadEnable(true);
        if (data.isRet()) {
            if (fragment.isRefreshing) {
                fragment.listView.stopRefresh();
                fragment.adapter.setBeans(data.getList());
            } else {
                fragment.listView.stopLoadMore();
                fragment.adapter.addBeans(data.getList());
            }
        } else {
            fragment.listView.stopLoading();
        }
        // Runs on success and failure alike. A short page, such as 7 items against the page size
        // of 10, means no later page is expected. A null list relies on isNot_have alone.
        if (data.isNot_have() || (data.getList() != null && data.getList().size() < 10)) {
            fragment.listView.setFooterHint("", false);
        }
    }
}
