package com.eltevio.dgc.entity;

import com.eltevio.dgc.entity.api.ResultApi;

public class ImHostInfoApi extends ResultApi {
    private String host;
    private int port;

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }
}
