/*
 * Click listener for the left slot of a pair row when the entry count is odd; each click hands its
 * stored entry to DiscoverAdapter.onEntityClick.
 */
package com.eltevio.xiaonei.adapter;

import android.view.View;

import com.eltevio.dgc.entity.DiscoverEntity;

class DiscoverPairLeftClickListener implements View.OnClickListener {
    final DiscoverAdapter adapter;
    final DiscoverEntity entity;

    DiscoverPairLeftClickListener(DiscoverAdapter adapter, DiscoverEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }


    @Override
    public void onClick(View v) {
        adapter.onEntityClick(entity);
    }
}
