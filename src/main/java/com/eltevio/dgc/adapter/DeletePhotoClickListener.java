/*
 * Click handler for one photo cell's delete control: it removes the photo's image-id entry and the
 * photo itself from the shared PicSelectAdapter state, then refreshes the adapter.
 */
package com.eltevio.dgc.adapter;

import android.view.View;

import com.waychel.tools.log.Logger;

class DeletePhotoClickListener implements View.OnClickListener {
    final PicSelectAdapter adapter;
    final int position;

    DeletePhotoClickListener(PicSelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        try {
            Logger.debug("imgIdMap0:" + adapter.imgIdMap.size());
            // The map is keyed by photo path, so the path must be read before the photo leaves the
            // list. Any exception, such as a stale position, is logged and the click is ignored.
            adapter.imgIdMap.remove(adapter.photos.get(position).getPath());//删除imgId
            Logger.debug("imgIdMap:" + adapter.imgIdMap.size());
            adapter.photos.remove(position);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            Logger.error(e.getMessage(), e);
        }
    }
}
