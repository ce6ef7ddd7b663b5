/*
 * Handles a post-list response for KindPostListFragment. It parses the JSON body, stops the
 * refresh or load-more indicator that matches the fragment's isRefresh flag, and replaces or
 * appends adapter items to match. Parse failures and HTTP failures both stop the two indicators.
 */
package com.eltevio.dgc.fragment;

import com.google.gson.Gson;
import com.eltevio.dgc.entity.api.PostsCollectionApi;
import com.eltevio.dgc.util.http.ApiCallback;
import com.waychel.tools.exception.HttpException;
import com.waychel.tools.http.ResponseInfo;
import com.waychel.tools.log.Logger;

class PostListCallback extends ApiCallback {
    final KindPostListFragment fragment;

    PostListCallback(KindPostListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseInfo stringResult) {
        Gson gson = new Gson();
        PostsCollectionApi list;
        try {
            list = gson.fromJson((String) stringResult.result, PostsCollectionApi.class);
        } catch (Exception e) {
            fragment.showToast("出了点小问题，数据无法解析");
            fragment.listView.stopRefresh();
            fragment.listView.stopLoadMore();
            return;
        }
        Logger.info(list.isRet() + (String) stringResult.result);
        // Every parsed response enables load-more, so paging can start after the first page
        // arrives.
        fragment.listView.setPullLoadEnable(true);
        if (list.isRet()){
            if (fragment.isRefresh) {
                fragment.listView.finishRefresh();
                fragment.adapter.replaceItems(list.getList(), list.getAct_flag());
            } else {
                fragment.listView.stopLoadMore();
                fragment.adapter.appendItems(list.getList(), list.getAct_flag());
            }
        } else {
            fragment.listView.stopRefresh();
            // When ret is false, the not_have flag means there is no more data. Any other false
            // result shows the server's message as the list's data error.
            if (list.isNot_have()) {
                fragment.listView.showNoMoreData();
            } else {
                fragment.listView.setDataError(""+list.getMsg());
            }
        }
    }

    @Override
    public void onFailure(HttpException httpException, String strMsg) {
        super.onFailure(httpException, strMsg);
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
        fragment.listView.setPullLoadEnable(true);
        fragment.listView.setDataError("" + strMsg);
    }
}
