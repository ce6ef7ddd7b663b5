package com.eltevio.dgc.activity.message.swipe;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * 行可左滑的列表适配器：getView 里新建的行交给 mItemManger.initialize，复用的行交给 updateConvertView
 */
public abstract class SwipeBaseAdapter extends BaseAdapter {
    protected SwipeItemManager mItemManger = new SwipeItemManager(this);

    public abstract int getSwipeViewId(int position);

    public List<Integer> getOpenItems() {
        return mItemManger.getOpenItems();
    }
}
