/*
 * Handles search replies for PostsListFragment by writing straight into its page, adapter and
 * listView fields.
 */
package com.eltevio.xiaonei.channel;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.api.PostsSearchListApi;

class PostsSearchSubscriber extends ApiSubscriber {
    final PostsListFragment owner;

    PostsSearchSubscriber(PostsListFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected void onError(ApiException e) {
        // An error undoes the page increment, never going below 0, so a retry asks for the same
        // page again.
        if (owner.page > 0) {
            owner.page--;
        }
        owner.showToast(e.getErrorMsg());
        owner.listView.stopLoading();
    }

    @Override
    public void onNext(Object result) {
        handleResult((PostsSearchListApi)result);
    }

    @Override
    public void onCompleted() {

    }

    public void handleResult(PostsSearchListApi api){
        owner.listView.stopLoading();
        if (api.isRet()) {
            // Page 0 replaces the list and later pages append. If ret is false, isNot_have shows
            // the end of data and anything else shows the reply's message.
            if (this.owner.page == 0) {
                this.owner.adapter.replaceItems(api.getPost_list(), null);
            } else {
                this.owner.adapter.appendItems(api.getPost_list(), null);
            }
        } else if(api.isNot_have()) {
            owner.listView.showNoMoreData();
        } else {
            this.owner.listView.setDataError("" + api.getMsg());
        }
    }
}
