package com.eltevio.xiaonei.widget.content;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 不超过设定高度的列表
 */
public class MaxHeightListView extends ListView {
    private int maxHeight;

    public MaxHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListViewHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
