package com.eltevio.dgc.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltevio.dgc.MainApplication;

import selnotia.hjlly.R;

/**
 * 网页的标题栏：返回、关闭、标题、刷新、扩展、更多
 */
public class HyperlinkTitleLayout extends LinearLayout {
    public View backView;
    public View closeView;
    public View refreshView;
    public View extraView;
    public View moreView;
    TextView titleView;

    public HyperlinkTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.hyperlink_title_layout, this);
        backView = findViewById(R.id.hyper_link_back);
        closeView = findViewById(R.id.hyper_link_close);
        titleView = (TextView) findViewById(R.id.hyper_link_title);
        refreshView = findViewById(R.id.hyper_link_refresh);
        extraView = findViewById(R.id.hyper_link_extra);
        moreView = findViewById(R.id.hyper_link_more);
        applySkin();
        onCannotGoBack();
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    /** 网页能后退时显示返回 */
    public void onCanGoBack() {
        backView.setVisibility(VISIBLE);
    }

    public void onCannotGoBack() {
        backView.setVisibility(INVISIBLE);
    }

    public void applySkin() {
        setBackgroundColor(MainApplication.themeColor);
    }
}
