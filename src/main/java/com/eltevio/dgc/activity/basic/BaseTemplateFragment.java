package com.eltevio.dgc.activity.basic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 模板碎片：createView 建界面，initViews 取控件，refreshData 加载数据
 */
public abstract class BaseTemplateFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(inflater, container);
        initViews(view);
        refreshData();
        return view;
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    public abstract void initViews(View view);

    public void refreshData() {
    }
}
