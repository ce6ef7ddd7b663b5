package com.eltevio.dgc.entity.api;

import com.eltevio.dgc.entity.ActsInfo;

import java.util.List;

public class ActsApi extends ResultApi {
    private List<ActsInfo> list;

    public List<ActsInfo> getList() {
        return list;
    }
}
