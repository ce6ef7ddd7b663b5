package com.eltevio.dgc.entity;

/**
 * 滚动标签栏的一个标签
 */
public class ScrollTabsEntity {
    private String title;

    public String getTitle() {
        return title;
    }
}
