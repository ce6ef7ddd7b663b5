package com.eltevio.dgc.entity.api;

public class CloudPinDaoApi extends ResultApi {
    private String ver;
    private String pindaoInfo;

    public String getVer() {
        return ver;
    }

    public String getPindaoInfo() {
        return pindaoInfo;
    }
}
