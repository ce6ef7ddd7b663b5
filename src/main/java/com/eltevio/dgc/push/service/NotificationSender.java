package com.eltevio.dgc.push.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.eltevio.xiaonei.anim.NotificationHelper;

/**
 * 发送一条点击后打开intent的通知
 */
public class NotificationSender {

    public static void sendNotification(Context context, int intentFlags, int id, String title, String text,
                                        Intent intent, boolean autoCancel, int defaults) {
        intent.addFlags(intentFlags);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = NotificationHelper.getInstance().buildBaseNotification(context)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .setAutoCancel(autoCancel)
                .setDefaults(defaults);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(id, builder.build());
    }
}
