package com.eltevio.dgc.entity.event;

/**
 * 网页JS调用，fromActivityId 为发起的页面
 */
public class JSEvent {
    public int fromActivityId;
}
