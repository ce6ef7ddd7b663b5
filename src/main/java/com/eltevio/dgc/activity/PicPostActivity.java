package com.eltevio.dgc.activity;

import com.eltevio.dgc.photoselector.PhotoItem;

import java.util.List;

/**
 * 发图片帖（导航目标）：kind_id 为频道，activity_action 为 2
 */
public class PicPostActivity extends PostedNewActivity {
    @Override
    protected void initLayout() {
    }

    public void selectPhotos(List<PhotoItem> photos, int max) {
        startActivityForResult(photosIntent(photos).putExtra("max_count", max), 2);
    }

    public void previewPhotos(List<PhotoItem> photos, int position) {
        startActivity(previewIntent(photos, position));
    }
}
