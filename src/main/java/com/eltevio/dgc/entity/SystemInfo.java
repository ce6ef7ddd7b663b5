package com.eltevio.dgc.entity;

public class SystemInfo {
    private String content;
    private long create_time_i;

    public String getContent() {
        return content;
    }

    public long getCreate_time_i() {
        return create_time_i;
    }
}
