package com.eltevio.dgc.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReplyList {
    private String reply_id;
    private String uid;
    private String user_name;
    private String tx_id;
    private int user_level;
    private int pm;
    private String content;
    private long reply_time;
    private long layer;
    private String praise_num;
    private String xid;
    private String xkind;
    private long xlen;
    @SerializedName("isPraise")
    private boolean praise;
    @SerializedName("isCollect")
    private boolean collect;
    @SerializedName("isReport")
    private boolean report;
    private List<SubList> sub_list;
    private List<AuthGroupInfo> user_group;

    public String getReply_id() {
        return reply_id;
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

    public int getUser_level() {
        return user_level;
    }

    public int getPm() {
        return pm;
    }

    public String getContent() {
        return content;
    }

    public long getReply_time() {
        return reply_time;
    }

    public long getLayer() {
        return layer;
    }

    public String getPraise_num() {
        return praise_num;
    }

    public String getXid() {
        return xid;
    }

    public String getXkind() {
        return xkind;
    }

    public long getXlen() {
        return xlen;
    }

    public boolean isPraise() {
        return praise;
    }

    public boolean isCollect() {
        return collect;
    }

    public boolean isReport() {
        return report;
    }

    public List<SubList> getSub_list() {
        return sub_list;
    }
}
