/*
 * Click handler for the add-photo cell of a PicSelectAdapter: it passes the adapter's photo list
 * to the hosting activity so that activity can start photo selection.
 */
package com.eltevio.dgc.adapter;

import android.view.View;

import com.eltevio.dgc.activity.PicPostActivity;
import com.eltevio.dgc.activity.PostedNewActivity;

class AddPhotoClickListener implements View.OnClickListener {
    final PicSelectAdapter adapter;

    AddPhotoClickListener(PicSelectAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        // The action depends on the runtime type of the context: PicPostActivity receives a fixed
        // argument of 3, PostedNewActivity receives the adapter's fragment instead, and any other
        // context ignores the click.
        if (adapter.context instanceof PicPostActivity) {
            ((PicPostActivity) adapter.context).selectPhotos(adapter.photos, 3);
        } else if (adapter.context instanceof PostedNewActivity) {
            ((PostedNewActivity) adapter.context).selectPhotos(adapter.photos, adapter.fragment);
        }
    }
}
