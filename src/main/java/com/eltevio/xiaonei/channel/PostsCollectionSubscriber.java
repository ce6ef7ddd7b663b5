/*
 * Applies post-list results to PostsCollectionFragment, replacing items on refresh and appending
 * them on load-more, and restores the list's indicators on error.
 */
package com.eltevio.xiaonei.channel;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.api.PostsCollectionApi;

class PostsCollectionSubscriber extends ApiSubscriber {
    final PostsCollectionFragment outer;

    PostsCollectionSubscriber(PostsCollectionFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onNext(Object o) {
        handleResult((PostsCollectionApi) o);
    }

    @Override
    protected void onError(ApiException e) {
        // Undoes the page++ from onLoadMore so the same page is requested again.
        if (!outer.refreshing) {
            outer.page--;
        }
        // Re-enables the load-more that onRefresh disabled, and stops both indicators since either
        // kind of load may have failed.
        outer.listView.setPullLoadEnable(true);
        outer.showToast(e.getErrorMsg());
        outer.listView.stopRefreshFailed();
        outer.listView.stopLoadMore();
    }

    @Override
    public void onCompleted() {

    }

    public void handleResult(PostsCollectionApi result) {
        // Runs first so load-more comes back on whether the result succeeded or not.
        outer.listView.setPullLoadEnable(true);
        if (result.isRet()) {
            if (outer.refreshing) {
                outer.listView.stopRefresh();
                outer.adapter.replaceItems(result.getList(), result.getAct_flag());
            } else {
                outer.listView.stopLoadMore();
                outer.adapter.appendItems(result.getList(), result.getAct_flag());
            }
        } else {
            outer.listView.stopRefreshFailed();
            if (result.isNot_have()) {
                outer.listView.showNoMoreData();
            } else {
                outer.listView.setDataError(result.getMsg());
            }
        }
    }
}
