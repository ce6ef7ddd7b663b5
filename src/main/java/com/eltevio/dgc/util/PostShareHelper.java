package com.eltevio.dgc.util;

import android.content.Context;
import android.content.Intent;

import selnotia.lbbs.LbbsPostViewActivity;

/**
 * 打开帖子详情
 */
public class PostShareHelper {

    public static void openPost(Context context, String url, String postId) {
        Intent intent = new Intent(context, LbbsPostViewActivity.class);
        intent.putExtra("post_id", postId);
        context.startActivity(intent);
    }
}
