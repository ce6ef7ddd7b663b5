package com.eltevio.dgc.activity.message.swipe;

import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 记下哪一行左滑打开了（同时只开一行），行被复用时恢复它的开合
 */
public class SwipeItemManager {
    public static final int INVALID_POSITION = -1;
    private final SwipeBaseAdapter adapter;
    private final WeakHashMap<SwipeLayout, Boolean> shownLayouts = new WeakHashMap<>();
    private int openPosition = INVALID_POSITION;

    SwipeItemManager(SwipeBaseAdapter adapter) {
        this.adapter = adapter;
    }

    public void initialize(View target, int position) {
        SwipeLayout layout = (SwipeLayout) target.findViewById(adapter.getSwipeViewId(position));
        layout.manager = this;
        shownLayouts.put(layout, true);
        updateConvertView(target, position);
    }

    public void updateConvertView(View target, int position) {
        SwipeLayout layout = (SwipeLayout) target.findViewById(adapter.getSwipeViewId(position));
        layout.position = position;
        layout.setOpen(position == openPosition, false);
    }

    void onSwiped(SwipeLayout layout) {
        if (layout.isOpen()) {
            openPosition = layout.position;
            for (SwipeLayout other : shownLayouts.keySet()) {
                if (other != layout && other.isOpen()) {
                    other.setOpen(false, false);
                }
            }
        } else if (openPosition == layout.position) {
            openPosition = INVALID_POSITION;
        }
    }

    public void closeItem(int position) {
        if (openPosition == position) {
            openPosition = INVALID_POSITION;
        }
        for (SwipeLayout layout : shownLayouts.keySet()) {
            if (layout.position == position) {
                layout.setOpen(false, false);
            }
        }
    }

    public List<Integer> getOpenItems() {
        return Collections.singletonList(openPosition);
    }
}
