package com.eltevio.dgc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.eltevio.dgc.entity.ScrollTabsEntity;

import selnotia.hjlly.R;

import java.util.List;

/**
 * 滚动标签栏：每个标签一个视图
 */
public class ScrollTabsAdapter {
    protected Context context;
    protected List<ScrollTabsEntity> tabsList;

    public ScrollTabsAdapter(Context context, List<ScrollTabsEntity> tabsList) {
        this.context = context;
        this.tabsList = tabsList;
    }

    public View getTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.scroll_tabs_item, null);
        ((TextView) view.findViewById(R.id.tabs_title_tv)).setText(tabsList.get(position).getTitle());
        return view;
    }
}
