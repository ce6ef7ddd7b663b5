/*
 * Each override only calls the superclass, so the fragment behaves exactly as SectionFragment
 * does.
 */
package com.eltevio.xiaonei.channel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HomeFragment extends SectionFragment {


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return super.createView(inflater, container);
    }

    @Override
    public void initViews(View headerView) {
        super.initViews(headerView);
    }

    @Override
    public void refreshData() {
        super.refreshData();

    }





}
