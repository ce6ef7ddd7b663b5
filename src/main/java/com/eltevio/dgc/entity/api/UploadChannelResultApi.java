package com.eltevio.dgc.entity.api;

public class UploadChannelResultApi extends ResultApi {
    private String ver;

    public String getVer() {
        return ver;
    }
}
