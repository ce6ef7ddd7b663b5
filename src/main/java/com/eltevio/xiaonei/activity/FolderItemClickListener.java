package com.eltevio.xiaonei.activity;

import android.view.View;
import android.widget.AdapterView;

import com.eltevio.dgc.photoselector.PhotoFolder;

/**
 * 选一个文件夹：显示其中的图片，收起列表
 */
class FolderItemClickListener implements AdapterView.OnItemClickListener {
    final FileImageSingleActivity activity;

    FolderItemClickListener(FileImageSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PhotoFolder folder = activity.folderAdapter.getItem(position);
        activity.imageAdapter.setData(folder.getPhotos());
        activity.folderTextView.setText(folder.getName());
        activity.listView.setVisibility(View.GONE);
        activity.maskView.setVisibility(View.GONE);
    }
}
