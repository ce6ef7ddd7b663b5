/*
 * Forwards a click on a file row's preview link to the adapter's listener. The position is read
 * from the holder at click time, not at bind time.
 */
package com.eltevio.dgc.adapter.list;

import android.view.View;

/**
 * Des:    预览点击事件监听器
 */
class PreviewClickListener implements View.OnClickListener {
    final AccessoryFileAdapter adapter;
    final AccessoryFileAdapter.AccessoryViewHolder holder;

    PreviewClickListener(AccessoryFileAdapter adapter, AccessoryFileAdapter.AccessoryViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getLayoutPosition();
        adapter.listener.onPreviewClick(holder.itemView, position);
    }
}
