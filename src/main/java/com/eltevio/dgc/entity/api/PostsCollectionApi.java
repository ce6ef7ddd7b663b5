package com.eltevio.dgc.entity.api;

import com.eltevio.dgc.entity.ActFlag;
import java.util.List;

public class PostsCollectionApi extends ResultApi {
    private List<PostsSimpleInfo> list;
    private List<ActFlag> act_flag;

    public List<PostsSimpleInfo> getList() {
        return list;
    }

    public List<ActFlag> getAct_flag() {
        return act_flag;
    }
}
