package com.eltevio.xiaonei.activity;

import android.view.View;

/**
 * 点文件夹名称：展开或收起文件夹列表
 */
class FolderToggleListener implements View.OnClickListener {
    final FileImageSingleActivity activity;

    FolderToggleListener(FileImageSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int visibility = activity.listView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        activity.listView.setVisibility(visibility);
        activity.maskView.setVisibility(visibility);
    }
}
