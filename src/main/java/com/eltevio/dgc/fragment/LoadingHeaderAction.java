/*
 * RxJava action that sets the loading hint as the list view's data-error text; getString needs the
 * fragment to be attached.
 */
package com.eltevio.dgc.fragment;

import selnotia.hjlly.R;

import rx.functions.Action0;

class LoadingHeaderAction implements Action0 {
    final CollectionFragment fragment;

    LoadingHeaderAction(CollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call() {
        fragment.listView.setDataError(fragment.getString(R.string.xlistview_header_hint_loading));
    }
}
