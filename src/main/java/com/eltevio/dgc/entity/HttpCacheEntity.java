package com.eltevio.dgc.entity;

import com.waychel.tools.db.annotation.Id;

/**
 * 请求结果的磁盘缓存：键为地址加参数
 */
public class HttpCacheEntity {
    @Id
    private String url;
    private String result;

    /**
     * @return 缓存键
     */
    public static String buildHttpKey(String url, String params) {
        return url + "?" + params;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
