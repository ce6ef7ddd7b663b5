package com.eltevio.dgc.activity;

import com.eltevio.db.bean.AccessoryFile;
import com.eltevio.dgc.mvp.view.AccessoryView;

import java.util.List;

import rx.Subscriber;

/**
 * 文件列表交给界面：what 0 为保存（下载）的文件，1 为上传过的文件，2 为删除后剩下的文件
 */
class AccessoryFilesSubscriber extends Subscriber<List<AccessoryFile>> {
    final AccessoryView view;
    final int what;

    AccessoryFilesSubscriber(AccessoryView view, int what) {
        this.view = view;
        this.what = what;
    }

    @Override
    public void onNext(List<AccessoryFile> files) {
        if (what == 0) {
            view.showFiles(files, 0);
        } else if (what == 1) {
            view.showCachedFiles(files);
        } else {
            view.showDeleteResult(files);
        }
    }

    @Override
    public void onError(Throwable e) {
        view.showMessage(String.valueOf(e.getMessage()));
    }

    @Override
    public void onCompleted() {
    }
}
