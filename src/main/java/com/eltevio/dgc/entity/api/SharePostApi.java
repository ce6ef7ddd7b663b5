package com.eltevio.dgc.entity.api;

public class SharePostApi extends ResultApi {
    private String url;

    public String getUrl() {
        return url;
    }
}
