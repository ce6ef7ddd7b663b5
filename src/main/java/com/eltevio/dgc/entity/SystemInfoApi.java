package com.eltevio.dgc.entity;

import com.eltevio.dgc.entity.api.ResultApi;
import java.util.List;

public class SystemInfoApi extends ResultApi {
    private List<SystemInfo> list;

    public List<SystemInfo> getList() {
        return list;
    }
}
