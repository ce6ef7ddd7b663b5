package com.eltevio.xiaonei.widget;

import android.view.View;
import android.widget.ListAdapter;

import com.waychel.tools.widget.listview.XListView;

/**
 * 用 XListView 实现的帖子列表
 */
public class ListViewWrapper implements RefreshListView, XListView.XListViewListener {
    private final XListView listView;
    private OnRefreshListener listener;

    public ListViewWrapper(XListView listView) {
        this.listView = listView;
    }

    @Override
    public void addHeaderView(View view) {
        listView.addHeaderView(view);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
        listView.setXListViewListener(this);
    }

    @Override
    public void showHint(String hint) {
        listView.setDataError(hint);
    }

    @Override
    public void finishLoading() {
        listView.stopLoading();
    }

    @Override
    public void stopLoadMore() {
        listView.stopLoadMore();
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        listView.setPullLoadEnable(enabled);
    }

    @Override
    public void stopRefresh() {
        listView.stopRefresh();
    }

    @Override
    public void showNoMore() {
        listView.showNoMoreData();
    }

    @Override
    public void onRefresh() {
        listener.onRefresh();
    }

    @Override
    public void onLoadMore() {
        listener.onLoadMore();
    }
}
