package com.eltevio.dgc.photoselector;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * 看大图（导航目标）：from、photos_data（PhotoItem 列表）、chosen_position、save_photos_path
 */
public class PhotosPreviewActivity extends BaseFragmentActivity {

    @Override
    protected void initLayout() {
    }
}
