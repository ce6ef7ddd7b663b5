/*
 * Base for paged list screens. It inflates a list layout, turns on pull-to-load-more with
 * pull-to-refresh off, and registers itself as the list listener. Each load-more bumps the page
 * counter and calls the subclass's loadData. showData and search are left to subclasses.
 */
package com.eltevio.xiaonei.channel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltevio.dgc.activity.basic.BaseTemplateFragment;
import com.waychel.tools.widget.listview.XListView;

import selnotia.hjlly.R;

import java.util.List;

/**
 * 基础列表
 */

public abstract class BaseListFragment<T> extends BaseTemplateFragment implements XListView.XListViewListener {

    /**
     * Zero-based page counter. onLoadMore only ever increments it, so setPage is the shown way to
     * set it back.
     */
    protected int page;
    protected XListView listView;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.x_list_view_layout, container, false);
    }

    @Override
    public void initViews(View v) {
        listView = (XListView) v.findViewById(R.id.section_list_view);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(this);
    }

    public abstract void showData(List<T> kindList);

    public abstract void search(String keyword);

    public abstract void loadData();

    @Override
    public void onRefresh() {
        //do none
    }

    @Override
    public void onLoadMore() {
        page++;
        loadData();
    }

    public void setPage(int page) {
        this.page = page;
    }
}
