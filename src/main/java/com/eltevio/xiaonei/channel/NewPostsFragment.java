/*
 * A SectionFragment subclass whose view creation, view setup and data refresh overrides each just
 * delegate to the parent, so it behaves exactly like SectionFragment.
 */
package com.eltevio.xiaonei.channel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class NewPostsFragment extends SectionFragment {
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return super.createView(inflater, container);
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
    }

    @Override
    public void refreshData() {
        super.refreshData();
    }
}
