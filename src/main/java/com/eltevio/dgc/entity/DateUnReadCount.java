package com.eltevio.dgc.entity;

import com.eltevio.dgc.entity.api.ResultApi;

public class DateUnReadCount extends ResultApi {
    private int peding_cnt;

    public int getPeding_cnt() {
        return peding_cnt;
    }
}
