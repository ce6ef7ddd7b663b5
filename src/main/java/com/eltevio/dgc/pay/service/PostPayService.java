/*
 * Stand-in for the app's payment service (a billing service that can't be had): ordering a
 * booked (k_status 256) post answers unpaid. Only a test's own call to setPaid may make the
 * payment go through, which then announces DatePayEvent as the real service does.
 * A wallet recharge is paid the same way; once paid, the server credits the amount.
 */
package com.eltevio.dgc.pay.service;

import android.app.Activity;
import android.widget.Toast;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.dgc.activity.wallet.ResultFinishSubscriber;
import com.eltevio.dgc.entity.OrderListApi;
import com.eltevio.dgc.entity.api.PostsDetailsApi;
import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.dgc.entity.content.CommonResult;

import selnotia.hjlly.R;

public class PostPayService {
    private static boolean paid;

    final Activity activity;

    public PostPayService(Activity activity) {
        this.activity = activity;
    }

    /** For tests only. */
    public static void setPaid(boolean paid) {
        PostPayService.paid = paid;
    }

    /** Books the post: the server makes the order, then it is paid; a paid order announces DatePayEvent. */
    public void getChannelOrder(PostsDetailsApi post) {
        ApiClient.getApiService().createDateOrder(post.getPost_id())
                .compose(RxSchedulers.<CommonResult<OrderListApi.OrderBean>>applySchedulers()).subscribe(new DateOrderSubscriber(this));
    }

    /** Recharges a wallet: once paid, the server credits it and the pay screen closes with RESULT_OK. */
    public void recharge(String currencyId, String currencyType, String money) {
        if (pay()) {
            ApiClient.getApiService().recharge(activity.getString(R.string.ibg_kind), currencyId, currencyType, money)
                    .compose(RxSchedulers.<ResultApi>applySchedulers()).subscribe(new ResultFinishSubscriber(activity));
        }
    }

    boolean pay() {
        if (!paid) {
            Toast.makeText(activity, "未支付", Toast.LENGTH_SHORT).show();
        }
        return paid;
    }
}
