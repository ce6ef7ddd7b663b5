package com.eltevio.dgc.entity;

public class RewardListEntity {
    private String uid;
    private String tx_id;

    public String getUid() {
        return uid;
    }

    public String getTx_id() {
        return tx_id;
    }
}
