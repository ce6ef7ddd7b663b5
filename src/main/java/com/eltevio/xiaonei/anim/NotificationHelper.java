/*
 * Posts and cancels notifications through one lazily created instance. showNotification builds an
 * indeterminate progress notice with an optional tap target and posts it under a fixed id. The
 * upload, draft and download notices each build an Intent for the tap target and hand it to
 * NotificationSender.sendNotification. Download success uses id 11 and download failure id 13, so
 * a newer one replaces the older. Upload and draft notices use the current time cast to int, so
 * each gets its own entry.
 */
package com.eltevio.xiaonei.anim;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.eltevio.dgc.MainActivity;
import com.eltevio.dgc.entity.content.PostDraftInfo;
import com.eltevio.dgc.push.service.NotificationSender;

import selnotia.hjlly.R;
import selnotia.lbbs.LbbsPostViewActivity;

import java.io.File;

public class NotificationHelper {

    private NotificationHelper() {
    }

    /**
     * The instance is created when SingletonHolder is first initialized, and the JVM makes that
     * class initialization thread-safe.
     */
    public static NotificationHelper getInstance() {
        return SingletonHolder.instance;
    }

    public void showNotification(Context context, Class targetClz, String title, String subTitle) {
        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(subTitle)
                .setProgress(100, 0, true)
                .setAutoCancel(true);

        if (targetClz != null) {
            Intent toIntent = new Intent(context, targetClz);
            // Request code 0 with FLAG_UPDATE_CURRENT means a later call for the same target class
            // updates the existing PendingIntent instead of adding another.
            PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, toIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(resultPendingIntent);
        }

        // The id is always 10, so each call replaces the previous notice, and
        // cancelNotification(context, 10) removes it.
        mNotifyMgr.notify(10, builder.build());
    }

    /**
     * The builder has only the icon and auto-cancel set. The caller must add title and text and
     * post it.
     */
    public NotificationCompat.Builder buildBaseNotification(Context context) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.drawable.ic_launcher)
                .setAutoCancel(true);
        return builder;
    }

    public void cancelNotification(Context context, int notificationId) {
        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotifyMgr.cancel(notificationId);
    }

    /**
     * 上传附件成功
     *
     * @param context
     * @param fileName 文件名
     * @param postid
     */
    public void showPostFileSuccess(Context context, String fileName, String postid) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, MainActivity.class);
        intent.putExtra("START_SUPER_LINK_API_ACTIVITY", true);
        // The link is the site path, the kind string resource, then "/post/" and the post id. For
        // example, postid "123" ends the URL with "/post/123".
        intent.putExtra("url", "http://cs.forum-host.example/app/" + context.getString(R.string.ibg_kind) + "/post/" + postid);
        // Casting the millisecond clock to int keeps its low 32 bits, giving each call a different
        // id so upload notices stack. Two calls in the same millisecond would share an id.
        NotificationSender.sendNotification(context, Intent.FLAG_ACTIVITY_NEW_TASK, (int) System.currentTimeMillis(), context.getString(R.string.oc_success), String.format(context.getString(R.string.oc_post_file_success), fileName), intent, true, 0);
    }

    /**
     * 上传附件失败
     *
     * @param context
     * @param fileName
     * @param id
     * @param cname
     * @param clz
     * @param kind
     */
    public void showPostFileFail(Context context, String fileName, String id, String cname, Class clz, int kind) {
        Intent intent = new Intent();
        intent.setClass(context, clz);
        // These extras tell the target activity it was opened from a notification and which kind
        // id, name and type to show.
        intent.putExtra("start_from_notification", true);
        intent.putExtra("start_from_notification_kind", id);
        intent.putExtra("start_from_notification_kind_name", cname);
        intent.putExtra("start_from_notification_kind_type", kind);
        NotificationSender.sendNotification(context, Intent.FLAG_ACTIVITY_NEW_TASK, (int) System.currentTimeMillis(), context.getString(R.string.oc_fail), String.format(context.getString(R.string.oc_post_file_fail), fileName), intent, true, 0);
    }

    /**
     * 发布草稿失败
     *
     * @param context
     * @param fileName
     * @param clz
     * @param draftInfo
     */
    public void showDraftPostFail(Context context, String fileName, Class clz, PostDraftInfo draftInfo) {
        Intent intent = new Intent();
        intent.setClass(context, clz);
        // The draft travels as an Intent extra, so the target activity gets the PostDraftInfo back
        // from "draftInfo".
        intent.putExtra("draftInfo", draftInfo);
        // This reuses the upload-failure message with the file name filled in.
        NotificationSender.sendNotification(context, Intent.FLAG_ACTIVITY_NEW_TASK, (int) System.currentTimeMillis(), context.getString(R.string.oc_fail), String.format(context.getString(R.string.oc_post_file_fail), fileName), intent, true, 0);
    }

    /**
     * 下载文件成功
     *
     * @param context
     * @param file
     */
    public void showDownloadSuccess(Context context, File file) {
        // Tapping the notice fires the Intent from FileIntentFactory built for the downloaded
        // file.
        Intent intent = new FileIntentFactory().buildOpenIntent(file);
        NotificationSender.sendNotification(context, Intent.FLAG_ACTIVITY_NEW_TASK, 11, context.getString(R.string.oc_success), String.format(context.getString(R.string.oc_download_file_success), file.getName()), intent, true, 0);
    }

    /**
     * 下载文件失败
     *
     * @param context
     * @param fileName
     * @param postId
     */
    public void showDownloadFail(Context context, String fileName, String postId) {
        Intent intent = new Intent();
        intent.putExtra("page", "");
        intent.putExtra("post_id", postId);
        intent.setClass(context, LbbsPostViewActivity.class);
        // The title passed is empty, and the tap opens the post view for postId.
        NotificationSender.sendNotification(context, Intent.FLAG_ACTIVITY_NEW_TASK, 13, "", String.format(context.getString(R.string.oc_download_file_fail), fileName), intent, true, 0);
    }

    private static class SingletonHolder {
        private static NotificationHelper instance = new NotificationHelper();
    }

}
