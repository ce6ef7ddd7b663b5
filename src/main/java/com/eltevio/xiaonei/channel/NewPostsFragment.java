package com.eltevio.xiaonei.channel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class NewPostsFragment extends SectionFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container);
    }

    @Override
    public void setupHeaderAndAdapter(View view) {
        super.setupHeaderAndAdapter(view);
    }

    @Override
    public void refreshData() {
        super.refreshData();
    }
}
