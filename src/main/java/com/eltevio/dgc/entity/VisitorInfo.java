package com.eltevio.dgc.entity;

public class VisitorInfo {
    private String uid;
    private String name;
    private String tx_id;
    private int user_level;
    private boolean creator;
    private int pm;
    private long save_time;
    private String disabletalk;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getTx_id() {
        return tx_id;
    }

    public int getUser_level() {
        return user_level;
    }

    public boolean isCreator() {
        return creator;
    }

    public int getPm() {
        return pm;
    }

    public long getSave_time() {
        return save_time;
    }

    public String getDisabletalk() {
        return disabletalk;
    }
}
