package com.eltevio.dgc.entity;

/**
 * 会话（聊天列表的一行）：对方、最后一条消息、未读数
 */
public class ChatMsgEntity {
    private String uid;
    private String name;
    private String tx_id;
    private String msg;
    private int msg_new;
    private int xid;
    private long xlen;
    private long time;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getTx_id() {
        return tx_id;
    }

    public String getMsg() {
        return msg;
    }

    public int getMsg_new() {
        return msg_new;
    }

    public int getXid() {
        return xid;
    }

    public long getXlen() {
        return xlen;
    }

    public long getTime() {
        return time;
    }
}
