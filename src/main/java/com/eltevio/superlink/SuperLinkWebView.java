package com.eltevio.superlink;

import android.content.Context;

import com.eltevio.dgc.util.PostShareHelper;
import com.tencent.smtt.sdk.WebView;

import selnotia.hjlly.R;

/**
 * 超链接网页
 */
public class SuperLinkWebView extends WebView {

    public SuperLinkWebView(Context context) {
        super(context);
    }

    /**
     * 应用内能打开的链接：本应用的帖子页（.../app/ibg_kind/post/帖子id）直接打开帖子并返回 true，其它返回 false
     */
    public static boolean handleLink(Context context, String url) {
        String postPath = "/app/" + context.getString(R.string.ibg_kind) + "/post/";
        int index = url.indexOf(postPath);
        if (index < 0) {
            return false;
        }
        PostShareHelper.openPost(context, url, url.substring(index + postPath.length()));
        return true;
    }
}
