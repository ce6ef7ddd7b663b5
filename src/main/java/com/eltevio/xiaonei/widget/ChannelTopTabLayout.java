package com.eltevio.xiaonei.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltevio.dgc.MainApplication;

/**
 * 顶部标签栏：子控件即标签，点击切换 ViewPager 页面，选中标签着主题色并带下划线指示
 */
public class ChannelTopTabLayout extends LinearLayout {
    private final Paint indicatorPaint = new Paint();
    private int indicatorPosition;
    private float indicatorOffset;

    public ChannelTopTabLayout(Context context) {
        this(context, null);
    }

    public ChannelTopTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        indicatorPaint.setColor(MainApplication.themeColor);
    }

    public void setItemClick(ViewPager viewPager) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(new TabClickListener(viewPager, i));
        }
        setTVColor(viewPager.getCurrentItem());
    }

    public void setTVColor(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) {
                ((TextView) getChildAt(i)).setTextColor(i == position ? MainApplication.themeColor : Color.DKGRAY);
            }
        }
        moveIndicator(position, 0);
    }

    public void moveIndicator(int position, float offset) {
        indicatorPosition = position;
        indicatorOffset = offset;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = getChildAt(indicatorPosition);
        if (tab != null) {
            float left = tab.getLeft() + indicatorOffset * tab.getWidth();
            float height = 3 * getResources().getDisplayMetrics().density;
            canvas.drawRect(left, getHeight() - height, left + tab.getWidth(), getHeight(), indicatorPaint);
        }
    }
}
