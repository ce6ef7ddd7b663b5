package com.eltevio.dgc.util.share;

import android.app.Activity;

import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * 一键分享（ShareSDK）
 */
public class ShareUtils {

    /**
     * @param text      分享的文字，null 时用标题和链接
     * @param imageUrl  网络图片，可为 null
     * @param silent    不经编辑直接分享
     * @param show      显示平台列表
     * @param imagePath 本地图片（如截图），可为 null
     */
    public static void share(Activity activity, String title, String url, String text, String imageUrl,
                             boolean silent, boolean show, String imagePath) {
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(title);
        oks.setTitleUrl(url);
        oks.setText(text != null ? text : title + " " + url);
        oks.setUrl(url);
        oks.setImageUrl(imageUrl);
        oks.setImagePath(imagePath);
        oks.setSilent(silent);
        if (show) {
            oks.show(activity);
        }
    }
}
