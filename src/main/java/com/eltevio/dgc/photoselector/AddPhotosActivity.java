package com.eltevio.dgc.photoselector;

import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选图（导航目标）：add_head_img_action=1 选头像，title_name；从相册选一张，以 79 返回 chosen_head_photo_data（图片路径）。
 * 否则在 chosen_photos_data（已选的图）后面再选几张，共不超过 max_count（没给时 3）张，以 99 返回 chosen_photos_data
 */
public class AddPhotosActivity extends BaseFragmentActivity {
    boolean headMode;

    @Override
    protected void initLayout() {
        headMode = getIntent().getIntExtra("add_head_img_action", 0) == 1;
    }

    @Override
    protected void initViews() {
        if (headMode) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
        } else {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            setResult(99, new Intent().putExtra("chosen_photos_data", choose(data)));
        } else if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            setResult(79, new Intent().putExtra("chosen_head_photo_data", pathOf(data.getData())));
        }
        finish();
    }

    /**
     * 已选的图加上这次选的，超过上限的不要
     */
    ArrayList<PhotoItem> choose(Intent data) {
        ArrayList<PhotoItem> photos = new ArrayList<>();
        List<PhotoItem> chosen = (List<PhotoItem>) getIntent().getSerializableExtra("chosen_photos_data");
        if (chosen != null) {
            photos.addAll(chosen);
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            uris.add(clip.getItemAt(i).getUri());
        }
        if (clip == null && data.getData() != null) {
            uris.add(data.getData());
        }
        int max = getIntent().getIntExtra("max_count", 3);
        for (int i = 0; i < uris.size() && photos.size() < max; i++) {
            PhotoItem photo = new PhotoItem();
            photo.setPath(pathOf(uris.get(i)));
            photos.add(photo);
        }
        return photos;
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
