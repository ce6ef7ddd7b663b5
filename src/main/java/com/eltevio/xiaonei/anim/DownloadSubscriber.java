package com.eltevio.xiaonei.anim;

import java.io.File;

import rx.Subscriber;

/**
 * 下载结束：换下“下载中”的通知
 */
class DownloadSubscriber extends Subscriber<File> {
    final DownloadBinder binder;
    final String fileName;

    DownloadSubscriber(DownloadBinder binder, String fileName) {
        this.binder = binder;
        this.fileName = fileName;
    }

    @Override
    public void onNext(File file) {
        NotificationHelper.getInstance().cancelNotification(binder.context, 10);
        NotificationHelper.getInstance().showDownloadSuccess(binder.context, file);
    }

    @Override
    public void onError(Throwable e) {
        NotificationHelper.getInstance().cancelNotification(binder.context, 10);
        NotificationHelper.getInstance().showDownloadFail(binder.context, fileName, binder.postId);
    }

    @Override
    public void onCompleted() {
    }
}
