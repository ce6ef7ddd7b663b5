package com.eltevio.dgc.photoselector;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

import java.util.List;

/**
 * 看大图（导航目标）：from、photos_data（PhotoItem 列表）、chosen_position、save_photos_path
 */
public class PhotosPreviewActivity extends BaseFragmentActivity {
    String from;
    List<PhotoItem> photos;
    int chosenPosition;
    String savePhotosPath;

    @Override
    @SuppressWarnings("unchecked")
    protected void initLayout() {
        from = getIntent().getStringExtra("from");
        photos = (List<PhotoItem>) getIntent().getSerializableExtra("photos_data");
        chosenPosition = getIntent().getIntExtra("chosen_position", 0);
        savePhotosPath = getIntent().getStringExtra("save_photos_path");
    }
}
