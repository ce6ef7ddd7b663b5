package com.eltevio.dgc;

import android.content.Context;

import com.eltevio.api.ServiceFactory;

/**
 * 地址拼接：服务器地址加上资源里的路径
 */
public class ImageUrlUtil {

    public static String getUrl(Context context, int urlRes) {
        return ServiceFactory.getServicePath(context) + context.getString(urlRes);
    }

    /**
     * 图片地址：urlRes 的路径以图片id结尾
     */
    public static String getImageUrl(Context context, int urlRes, String imgId) {
        return getUrl(context, urlRes) + imgId;
    }

    /**
     * 指定宽高的图片地址；whole 为 true 时整图缩放，否则裁剪
     */
    public static String getSizedImageUrl(Context context, int urlRes, String imgId, int width, int height, boolean whole) {
        return getImageUrl(context, urlRes, imgId) + "&w=" + width + "&h=" + height + "&cut=" + (whole ? 0 : 1);
    }
}
