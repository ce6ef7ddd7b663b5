package com.eltevio.dgc.mvp.view2;

import android.view.View;
import android.widget.TextView;

import com.eltevio.dgc.mvp.view.CheckableView;

public class TextVisibilityView implements CheckableView {
    private TextView textView;

    public TextVisibilityView(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void setProgress(int count) {}

    @Override
    public void setVisible(boolean visible) {
        textView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
