/*
 * Applies a posts response to the owning fragment's list view and adapter. onNext casts each
 * emission to PostsCollectionApi and hands it to handleResult, where the owner's isRefresh flag
 * chooses between replacing and appending items. Errors stop load-more, re-enable pull loading and
 * show a toast.
 */
package com.eltevio.xiaonei.channel;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.api.PostsCollectionApi;
import com.waychel.tools.log.Logger;

class HotPostsSubscriber extends ApiSubscriber {
    final HomeHotFragment owner;

    HotPostsSubscriber(HomeHotFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(Object o) {
        // The cast fails with a ClassCastException for any other emission type.
        handleResult((PostsCollectionApi) o);
    }

    @Override
    protected void onError(ApiException e) {
        Logger.debug(e.getMessage());
        owner.listView.stopLoadMore();
        owner.listView.setPullLoadEnable(true);
        // The in-list error only appears while useCache is still set; a successful refresh clears
        // it below.
        if (owner.useCache) {
            owner.listView.setDataError(e.getErrorMsg());
        }

        owner.showToast(e.getErrorMsg());
    }

    public void handleResult(PostsCollectionApi object) {
        Logger.debug("hot data" + object.toString());
        owner.listView.setPullLoadEnable(true);

        if (object.isRet()) {
            if (owner.isRefresh) {
                owner.useCache = false;
                owner.listView.stopRefresh();
                owner.adapter.replaceItems(object.getList(), object.getAct_flag());
            } else {
                owner.listView.stopLoading();
                owner.adapter.appendItems(object.getList(), object.getAct_flag());
            }
        } else {
            owner.listView.stopLoadMore();

            if (object.isNot_have()) {// 没有更多数据了
                owner.listView.showNoMoreData();
            } else {
                owner.listView.setDataError(object.getMsg());
            }

            // A refresh that reports no more data still replaces the shown items with whatever
            // list came back.
            if (owner.isRefresh && object.isNot_have()) {
                owner.adapter.replaceItems(object.getList(), object.getAct_flag());
            }
        }
    }
}
