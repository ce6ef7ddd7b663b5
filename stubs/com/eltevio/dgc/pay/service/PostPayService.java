/*
 * Stand-in for the app's payment service (a billing service that can't be had): ordering a
 * booked (k_status 256) post answers unpaid. Only a test's own call to setPaid may make the
 * payment go through, which then announces DatePayEvent as the real service does.
 */
package com.eltevio.dgc.pay.service;

import android.app.Activity;
import android.widget.Toast;

import com.eltevio.dgc.entity.api.PostsDetailsApi;
import com.eltevio.dgc.entity.event.DatePayEvent;

import org.greenrobot.eventbus.EventBus;

public class PostPayService {
    private static boolean paid;
    private static int orders;

    final Activity activity;

    public PostPayService(Activity activity) {
        this.activity = activity;
    }

    /** For tests only. */
    public static void setPaid(boolean paid) {
        PostPayService.paid = paid;
    }

    public void getChannelOrder(PostsDetailsApi post) {
        int orderId = ++orders;
        if (paid) {
            EventBus.getDefault().post(new DatePayEvent("DATE" + post.getPost_id() + "-" + orderId, String.valueOf(orderId)));
        } else {
            Toast.makeText(activity, "未支付", Toast.LENGTH_SHORT).show();
        }
    }
}
