package com.eltevio.dgc.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以禁止手指滑动翻页的 ViewPager（禁止时只能用 setCurrentItem 翻页）
 */
public class SlideControlViewPager extends ViewPager {
    private boolean slideStop;

    public SlideControlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlideStop(boolean slideStop) {
        this.slideStop = slideStop;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !slideStop && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !slideStop && super.onTouchEvent(event);
    }
}
