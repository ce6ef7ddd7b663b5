package com.eltevio.dgc.entity;

public class FriendReqInfo {
    private String tx_id;
    private String user_name;
    private int flag;
    private long time;

    public String getTx_id() {
        return tx_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public int getFlag() {
        return flag;
    }

    public long getTime() {
        return time;
    }
}
