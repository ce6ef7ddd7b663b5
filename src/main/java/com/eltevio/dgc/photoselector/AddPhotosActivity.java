package com.eltevio.dgc.photoselector;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * 选图（导航目标）：add_head_img_action=1 选头像，title_name；从相册选一张，以 79 返回 chosen_head_photo_data（图片路径）
 */
public class AddPhotosActivity extends BaseFragmentActivity {

    @Override
    protected void initLayout() {
    }

    @Override
    protected void initViews() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            setResult(79, new Intent().putExtra("chosen_head_photo_data", pathOf(data.getData())));
        }
        finish();
    }

    private String pathOf(Uri uri) {
        String path = uri.getPath();
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }
}
