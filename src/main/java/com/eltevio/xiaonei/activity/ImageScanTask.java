package com.eltevio.xiaonei.activity;

import android.content.ContentUris;
import android.database.Cursor;
import android.provider.MediaStore;

import com.eltevio.dgc.photoselector.PhotoFolder;
import com.eltevio.dgc.photoselector.PhotoItem;

import java.io.File;

/**
 * 扫描媒体库里的图片（新的在前），按所在目录归入文件夹，然后加载文件夹
 */
class ImageScanTask implements Runnable {
    final FileImageSingleActivity activity;

    ImageScanTask(FileImageSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(1);
                File file = new File(path);
                if (!file.exists()) {
                    continue;
                }
                PhotoItem item = new PhotoItem();
                item.setPath(path);
                item.setUri(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
                item.setPosition(activity.imageMap.size());
                activity.imageMap.put(path, item);
                String dir = file.getParent();
                PhotoFolder folder = activity.folderMap.get(dir);
                if (folder == null) {
                    folder = new PhotoFolder();
                    activity.folderMap.put(dir, folder);
                }
                folder.getPhotos().add(item);
            }
            cursor.close();
        }
        activity.loadFolders();
    }
}
