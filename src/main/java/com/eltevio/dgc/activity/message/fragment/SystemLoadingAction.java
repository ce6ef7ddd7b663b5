/*
 * Rx subscribe hook for the list chain: if constructed with show true, it opens the fragment's
 * loading dialog with the list-loading text as the request starts.
 */
package com.eltevio.dgc.activity.message.fragment;

import selnotia.hjlly.R;

import rx.functions.Action0;

class SystemLoadingAction implements Action0 {
    final SystemMsgFragment fragment;
    final boolean show;

    SystemLoadingAction(SystemMsgFragment fragment, boolean show) {
        this.fragment = fragment;
        this.show = show;
    }

    @Override
    public void call() {
        if (show) {
            fragment.loadingDialog.showLoading(fragment.getString(R.string.oc_x_list_view_loading));
        }
    }
}
