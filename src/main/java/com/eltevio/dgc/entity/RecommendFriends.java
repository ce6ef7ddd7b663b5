package com.eltevio.dgc.entity;

public class RecommendFriends {
    private String tx_id;
    private String name;
    private String dynamic;

    public String getTx_id() {
        return tx_id;
    }

    public String getName() {
        return name;
    }

    public String getDynamic() {
        return dynamic;
    }
}
