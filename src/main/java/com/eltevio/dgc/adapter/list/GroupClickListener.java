/*
 * Forwards a click on a file row's group layout to the adapter's listener. The position is read
 * from the holder when the click happens, so it reflects the current layout position.
 */
package com.eltevio.dgc.adapter.list;

import android.view.View;

/**
 * Des:    组排列点击事件监听器
 */
class GroupClickListener implements View.OnClickListener {
    final AccessoryFileAdapter adapter;
    final AccessoryFileAdapter.AccessoryViewHolder holder;

    GroupClickListener(AccessoryFileAdapter adapter, AccessoryFileAdapter.AccessoryViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getLayoutPosition();
        adapter.listener.onGroupClick(holder.itemView, position);
    }
}
