package com.eltevio.dgc.entity;

import com.eltevio.dgc.entity.api.ResultApi;

public class PushCountApi extends ResultApi {
    private int push_count;
    private int month_count;

    public int getPush_count() {
        return push_count;
    }

    public int getMonth_count() {
        return month_count;
    }
}
