package com.eltevio.dgc.entity.api;

import com.eltevio.dgc.entity.VisitorInfo;

import java.util.List;

public class SectionMemsApi extends ResultApi {
    private List<VisitorInfo> list;

    public List<VisitorInfo> getList() {
        return list;
    }
}
