package com.eltevio.dgc.entity.api;

import java.util.List;

public class PostsSearchListApi extends ResultApi {
    private List<PostsSimpleInfo> post_list;

    public List<PostsSimpleInfo> getPost_list() {
        return post_list;
    }
}
