package com.eltevio.dgc.entity;

/**
 * 生活栏目的一项：图标、名称
 */
public class LifeListInfo {
    private String img_id;
    private String title;

    public String getImg_id() {
        return img_id;
    }

    public String getTitle() {
        return title;
    }
}
