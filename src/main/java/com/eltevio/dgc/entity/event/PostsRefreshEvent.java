package com.eltevio.dgc.entity.event;

/**
 * 帖子列表刷新，action 为要刷新的页面类名
 */
public class PostsRefreshEvent {
    public String action;

    public PostsRefreshEvent(String action) {
        this.action = action;
    }
}
