package com.eltevio.xiaonei.anim;

import android.content.Context;

import com.eltevio.dgc.util.text.DownloadTask;

import selnotia.hjlly.R;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 帖子附件的下载服务：在后台下载，通知栏显示下载中，完成后通知可点开文件，失败时通知回到帖子
 */
public class DownloadBinder {
    final Context context;
    final String postId;

    DownloadBinder(Context context, String postId) {
        this.context = context;
        this.postId = postId;
    }

    public void startDownload(String fileName, DownloadTask task) {
        NotificationHelper.getInstance().showNotification(context, null, context.getString(R.string.oc_downloading), fileName);
        Observable.fromCallable(new DownloadCall(task, fileName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DownloadSubscriber(this, fileName));
    }
}
