/*
 * A keyword search list of posts. search stores the keyword and passes it to the adapter, and
 * loadData requests one page and hands the reply to PostsSearchSubscriber, which fills the
 * adapter. showData only keeps items for refreshData to put into the adapter.
 */
package com.eltevio.xiaonei.channel;

import android.view.View;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.dgc.entity.api.PostsSimpleInfo;
import com.eltevio.xiaonei.adapter.PostsSearchAdapter;

import selnotia.hjlly.R;

import java.util.List;

public class PostsListFragment extends BaseListFragment<PostsSimpleInfo> {
    PostsSearchAdapter adapter;
    private List<PostsSimpleInfo> posts;
    /**
     * Kept here so that an adapter created in initViews after an earlier search still gets the
     * current keyword.
     */
    private String keyword = "";

    public PostsListFragment() {
    }

    @Override
    public void showData(List<PostsSimpleInfo> items) {
        posts = items;
    }

    @Override
    public void search(String keyword) {
        this.keyword = keyword;
        if (adapter != null) {
            adapter.setKeyword(keyword);
        }
    }

    @Override
    public void initViews(View mainView) {
        super.initViews(mainView);
        adapter = new PostsSearchAdapter(getActivity());
        adapter.setKeyword(keyword);
        listView.setAdapter(adapter);
    }

    @Override
    public void refreshData() {
        // posts is null until showData has been called.
        adapter.replaceItems(posts, null);
    }

    @Override
    public void loadData() {
        // Pages are 10 items: page 2 asks for offset 20, count 10.
        ApiClient.getApiService().searchPosts(keyword, getString(R.string.ibg_kind), page * 10, 10)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new PostsSearchSubscriber(this));
    }
}
