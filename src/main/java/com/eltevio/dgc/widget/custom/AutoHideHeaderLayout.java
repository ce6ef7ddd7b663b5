package com.eltevio.dgc.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 上面是标题（第一个子视图），下面是内容
 */
public class AutoHideHeaderLayout extends LinearLayout {

    public AutoHideHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setHeader(View header) {
        addView(header, 0);
    }
}
