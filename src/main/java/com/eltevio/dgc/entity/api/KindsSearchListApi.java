package com.eltevio.dgc.entity.api;

import com.eltevio.db.bean.Channel;
import java.util.List;

public class KindsSearchListApi extends ResultApi {
    private List<Channel> kind_list;

    public List<Channel> getKind_list() {
        return kind_list;
    }
}
