/*
 * Abstract base for a paged XListView screen. Pull-to-refresh resets pageIndex to 0, sets
 * isRefreshing and turns load-more off. Load-more increments pageIndex and clears isRefreshing.
 * Both then call the subclass's loadData without a loading dialog, and loadData can read these
 * fields.
 */
package com.eltevio.dgc.activity.message.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltevio.dgc.activity.basic.BaseTemplateFragment;
import com.waychel.tools.widget.listview.XListView;

import selnotia.hjlly.R;

public abstract class BaseListFragment extends BaseTemplateFragment implements XListView.XListViewListener {
    protected XListView listView;
    public String url;
    public int pageIndex;
    public boolean isRefreshing = true;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_section, container, false);
    }

    @Override
    public void initViews(View v) {
        listView = (XListView) v.findViewById(R.id.section_list_view);
        listView.setPullRefreshEnable(true);
        // Load-more starts off; this class never turns it back on.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
    }
    public abstract void loadData(boolean show_loading_dialog);
    public void setPageIndex(int page){
        pageIndex = page;
    }

    @Override
    public void onRefresh() {
        pageIndex = 0;
        isRefreshing = true;
        // Load-more is disabled again on every refresh, even if it was enabled earlier.
        listView.setPullLoadEnable(false);
        loadData(false);
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        isRefreshing = false;
        loadData(false);
    }
}
