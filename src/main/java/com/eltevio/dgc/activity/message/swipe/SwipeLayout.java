package com.eltevio.dgc.activity.message.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 可左滑的行：第一个子控件是表面，其余（删除按钮等）在左滑打开后显示，右滑关上
 */
public class SwipeLayout extends LinearLayout {
    SwipeItemManager manager;
    int position;
    private boolean open;
    private boolean dragging;
    private float downX;
    private final int touchSlop;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOpen(false, false);
    }

    public boolean isOpen() {
        return open;
    }

    void setOpen(boolean open, boolean notify) {
        this.open = open;
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(open ? VISIBLE : GONE);
        }
        if (notify && manager != null) {
            manager.onSwiped(this);
        }
    }

    private boolean track(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (track(ev)) {
            if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                setOpen(ev.getX() < downX, true);
            }
            // 滑动不算点击
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        super.onTouchEvent(ev);
        return true;
    }
}
