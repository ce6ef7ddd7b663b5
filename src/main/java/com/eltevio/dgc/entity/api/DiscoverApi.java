package com.eltevio.dgc.entity.api;

import com.eltevio.dgc.entity.DiscoverEntity;
import java.util.List;

public class DiscoverApi extends ResultApi {
    private List<DiscoverEntity> list;

    public List<DiscoverEntity> getList() {
        return list;
    }
}
