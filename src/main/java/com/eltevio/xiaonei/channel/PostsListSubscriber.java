/*
 * Receives post-list results for BasePostsFragment and applies each one to its list view and
 * adapter. The refresh flag chosen when the request was made decides whether posts replace the
 * list or are appended to it.
 */
package com.eltevio.xiaonei.channel;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.api.PostsCollectionApi;

class PostsListSubscriber extends ApiSubscriber {
    final BasePostsFragment parent;
    final boolean refresh;

    PostsListSubscriber(BasePostsFragment parent, boolean refresh) {
        this.parent = parent;
        this.refresh = refresh;
    }

    @Override
    protected void onError(ApiException e) {
        // Errors end both the refresh and the load-more states, so the list does not stay stuck
        // loading.
        parent.showToast(e.getErrorMsg());
        parent.listView.finishLoading();
        parent.listView.stopLoadMore();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(Object obj) {
        // Every item the concatenated stream emits, whether from the cache or the network, goes
        // through handleResult; completion does nothing.
        handleResult((PostsCollectionApi) obj);
    }

    public void handleResult(PostsCollectionApi object) {
        // Load-more is re-enabled on every result, including failed ones.
        parent.listView.setLoadMoreEnabled(true);
        if (object.isRet()) {
            if (refresh) {
                parent.listView.stopRefresh();
                parent.adapter.replaceItems(object.getList(), object.getAct_flag());
            } else {
                parent.listView.stopLoadMore();
                parent.adapter.appendItems(object.getList(), object.getAct_flag());
            }
            // A successful page can still be the last one; not_have then shows the end-of-list
            // footer.
            if (object.isNot_have()) {
                parent.listView.showNoMore();
            }
        } else {
            parent.listView.finishLoading();
            // A failure counts as the end of the list when not_have is set or the message is the
            // server's "no more data" text; any other message is shown as a hint.
            if (object.isNot_have() || "没有更多数据".equals(object.getMsg())) {
                parent.listView.showNoMore();
            } else {
                parent.listView.showHint("" + object.getMsg());
            }
        }
    }
}
