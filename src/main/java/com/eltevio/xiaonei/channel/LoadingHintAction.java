/*
 * An RxJava Action0 that, when called, sets the parent fragment's list view hint to the loading
 * header text.
 */
package com.eltevio.xiaonei.channel;

import selnotia.hjlly.R;

import rx.functions.Action0;

class LoadingHintAction implements Action0 {
    final BasePostsFragment parent;

    LoadingHintAction(BasePostsFragment parent) {
        this.parent = parent;
    }

    @Override
    public void call() {
        parent.listView.showHint(parent.getString(R.string.xlistview_header_hint_loading));
    }
}
