package com.eltevio.dgc.activity;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.db.bean.AccessoryFile;
import com.eltevio.xiaonei.anim.NotificationHelper;

import selnotia.hjlly.R;

/**
 * 附件上传结束：收起进度通知；成功时提示并刷新已上传页
 */
class UploadFileSubscriber extends ApiSubscriber<AccessoryFile> {
    final MyFileActivity activity;

    UploadFileSubscriber(MyFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(AccessoryFile file) {
        NotificationHelper.getInstance().cancelNotification(activity, 10);
        activity.showMessage(String.format(activity.getString(R.string.oc_upload_file_success), file.getFile_name()));
        activity.loadUploadedFiles(activity.dao);
    }

    @Override
    protected void onError(ApiException e) {
        NotificationHelper.getInstance().cancelNotification(activity, 10);
        activity.showMessage(e.getErrorMsg());
    }

    @Override
    public void onCompleted() {
    }
}
