/*
 * Applies system-message pages from the fragment's request chain to its list view and adapter. A
 * successful page replaces the list on refresh or is appended on load-more. A failed page stops
 * loading and shows either the no-more-data state or the server message. Errors show a toast and
 * an error state, and errors and completion both dismiss the loading dialog.
 */
package com.eltevio.dgc.activity.message.fragment;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.SystemInfoApi;
import com.waychel.tools.log.Logger;

class SystemMsgSubscriber extends ApiSubscriber {
    final SystemMsgFragment fragment;

    SystemMsgSubscriber(SystemMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        // The cast relies on the chain emitting only SystemInfoApi pages.
        handleResult((SystemInfoApi) o);
    }

    @Override
    protected void onError(ApiException error) {
        fragment.showToast(error.getErrorMsg());
        fragment.loadingDialog.dismiss();
        fragment.listView.stopLoading();
        // Pull-load is turned back on so the user can retry after a failure.
        fragment.listView.setPullLoadEnable(true);
        fragment.listView.setDataError(error.getErrorMsg());
    }

    @Override
    public void onCompleted() {
        fragment.loadingDialog.dismiss();
    }

    public void handleResult(SystemInfoApi data) {
        Logger.debug("---MessageSystemFragment---systemInfoApi.getMsg()---" + data.getMsg());
        Logger.debug("---MessageSystemFragment---SystemInfoApi---" + data.toString());
        fragment.listView.setPullLoadEnable(true);
        // isRefreshing is read at delivery time, so it decides whether the page replaces the list
        // or is appended.
        if (data.isRet()) {
            if (fragment.isRefreshing) {
                fragment.listView.stopRefresh();
                fragment.adapter.setMessages(data.getList());
            } else {
                fragment.listView.stopLoadMore();
                fragment.adapter.addMessages(data.getList());
            }
        } else {
            fragment.listView.stopLoading();
            // isNot_have marks the end of the data, as opposed to a failure whose message goes
            // into the footer.
            if (data.isNot_have()) {
                fragment.listView.showNoMoreData();
            } else {
                fragment.listView.setFooterHint("" + data.getMsg(), false);
            }
        }
    }
}
