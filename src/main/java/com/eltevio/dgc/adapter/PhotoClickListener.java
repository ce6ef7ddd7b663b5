/*
 * Click handler for one photo cell: it asks the hosting activity to preview the adapter's photos,
 * starting at this cell's position.
 */
package com.eltevio.dgc.adapter;

import android.view.View;

import com.eltevio.dgc.activity.PicPostActivity;
import com.eltevio.dgc.activity.PostedNewActivity;

class PhotoClickListener implements View.OnClickListener {
    final PicSelectAdapter adapter;
    final int position;

    PhotoClickListener(PicSelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        // The position is fixed when the listener is created. PostedNewActivity also receives the
        // adapter's fragment, and any other context ignores the click.
        if (adapter.context instanceof PicPostActivity) {
            ((PicPostActivity) adapter.context).previewPhotos(adapter.photos, position);
        } else if (adapter.context instanceof PostedNewActivity) {
            ((PostedNewActivity) adapter.context).previewPhotos(adapter.photos, position, adapter.fragment);
        }
    }
}
