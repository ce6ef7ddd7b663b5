package com.eltevio.dgc.entity.api;

public class CloudPinDaoApi extends ResultApi {
    private int ver;
    private String pindaoInfo;

    public int getVer() {
        return ver;
    }

    public String getPindaoInfo() {
        return pindaoInfo;
    }
}
