package com.eltevio.superlink;

/**
 * 超链接的地址
 */
public class LinkUtils {

    /**
     * 能在浏览器里打开的地址：没有协议的补上 http://
     */
    public static String getRealUrl(String url) {
        if (url == null) {
            return "";
        }
        url = url.trim();
        return url.contains("://") ? url : "http://" + url;
    }
}
