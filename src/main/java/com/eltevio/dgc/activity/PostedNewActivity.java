package com.eltevio.dgc.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.photoselector.AddPhotosActivity;
import com.eltevio.dgc.photoselector.PhotoItem;
import com.eltevio.dgc.photoselector.PhotosPreviewActivity;

import java.io.Serializable;
import java.util.List;

/**
 * 发帖页：选图（请求 2，选图页以 99 交回 chosen_photos_data）、看大图
 */
public abstract class PostedNewActivity extends BaseFragmentActivity {

    Intent photosIntent(List<PhotoItem> photos) {
        return new Intent(this, AddPhotosActivity.class).putExtra("chosen_photos_data", (Serializable) photos);
    }

    Intent previewIntent(List<PhotoItem> photos, int position) {
        return new Intent(this, PhotosPreviewActivity.class).putExtra("from", "preview_photos_action")
                .putExtra("photos_data", (Serializable) photos).putExtra("chosen_position", position);
    }

    public void selectPhotos(List<PhotoItem> photos, Fragment fragment) {
        fragment.startActivityForResult(photosIntent(photos), 2);
    }

    public void previewPhotos(List<PhotoItem> photos, int position, Fragment fragment) {
        fragment.startActivity(previewIntent(photos, position));
    }
}
