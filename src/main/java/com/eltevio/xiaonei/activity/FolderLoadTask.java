package com.eltevio.xiaonei.activity;

import com.eltevio.dgc.photoselector.PhotoFolder;

import java.io.File;
import java.util.Map;

/**
 * 给扫描出的文件夹编号、取名（目录名），再通知界面显示
 */
class FolderLoadTask implements Runnable {
    final FileImageSingleActivity activity;

    FolderLoadTask(FileImageSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int id = 1;
        for (Map.Entry<String, PhotoFolder> entry : activity.folderMap.entrySet()) {
            entry.getValue().setId(id++);
            entry.getValue().setName(new File(entry.getKey()).getName());
        }
        activity.handler.sendEmptyMessage(1);
    }
}
