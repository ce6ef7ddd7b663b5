package com.eltevio.xiaonei.widget;

import android.view.View;
import android.widget.ListAdapter;

/**
 * 可下拉刷新、上拉加载的帖子列表
 */
public interface RefreshListView {

    void addHeaderView(View view);

    void setAdapter(ListAdapter adapter);

    void setOnRefreshListener(OnRefreshListener listener);

    void showHint(String hint);

    void finishLoading();

    void stopLoadMore();

    void setLoadMoreEnabled(boolean enabled);

    void stopRefresh();

    void showNoMore();

    interface OnRefreshListener {
        void onRefresh();

        void onLoadMore();
    }
}
