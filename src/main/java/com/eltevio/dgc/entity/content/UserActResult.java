package com.eltevio.dgc.entity.content;

public class UserActResult extends NetRequestResult {
    private boolean collect;
    private boolean support;

    public boolean isCollect() {
        return collect;
    }

    public boolean isSupport() {
        return support;
    }
}
