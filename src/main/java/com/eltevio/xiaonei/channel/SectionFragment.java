/*
 * A BasePostsFragment on the section layout. It wraps the layout's XListView in a ListViewWrapper
 * and gives the wrapper to the base class.
 */
package com.eltevio.xiaonei.channel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltevio.xiaonei.widget.ListViewWrapper;
import com.waychel.tools.widget.listview.XListView;

import selnotia.hjlly.R;

public class SectionFragment extends BasePostsFragment {
    private XListView xListView;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_section, container, false);
    }

    @Override
    public void initViews(View v) {
        xListView = (XListView) v.findViewById(R.id.section_list_view);
        // Set before super.initViews(v), so the list view is in place when the base initialisation
        // runs.
        setListView(new ListViewWrapper(xListView));
       super.initViews(v);
    }

    @Override
    public void refreshData() {
        super.refreshData();

    }

}
