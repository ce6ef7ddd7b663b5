package com.eltevio.xiaonei.channel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HomeFragment extends SectionFragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = super.onCreateView(inflater, container);


        return view;
    }

    @Override
    public void onViewCreated(View headerView) {
        super.onViewCreated(headerView);
    }

    @Override
    public void refreshData() {
        super.refreshData();

    }





}
