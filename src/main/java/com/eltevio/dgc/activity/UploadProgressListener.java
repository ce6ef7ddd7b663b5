package com.eltevio.dgc.activity;

import android.app.NotificationManager;
import android.content.Context;

import com.eltevio.api.ProgressRequestBody;
import com.eltevio.xiaonei.anim.NotificationHelper;

import selnotia.hjlly.R;

/**
 * 上传进度：每过一个百分点更新一次通知（id 10）
 */
class UploadProgressListener implements ProgressRequestBody.ProgressListener {
    final Context context;
    final String fileName;
    int percent = -1;

    UploadProgressListener(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    @Override
    public void onProgress(long progress, long max) {
        int now = max > 0 ? (int) (progress * 100 / max) : 0;
        if (now != percent) {
            percent = now;
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(10, NotificationHelper.getInstance().buildBaseNotification(context)
                    .setContentTitle(context.getString(R.string.oc_uploading_file))
                    .setContentText(fileName)
                    .setProgress(100, now, false)
                    .build());
        }
    }
}
