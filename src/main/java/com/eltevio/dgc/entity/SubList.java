package com.eltevio.dgc.entity;

public class SubList {
    private String sub_id;
    private String uid;
    private String user_name;
    private String tx_id;
    private String content;
    private long reply_time;

    public String getSub_id() {
        return sub_id;
    }

    public String getUid() {
        return uid;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getTx_id() {
        return tx_id;
    }

    public String getContent() {
        return content;
    }

    public long getReply_time() {
        return reply_time;
    }
}
