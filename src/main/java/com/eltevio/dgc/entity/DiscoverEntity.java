package com.eltevio.dgc.entity;

public class DiscoverEntity {
    private String id;
    private String name;
    private String title;
    private String type;
    private String url;
    private String img_id;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getImg_id() {
        return img_id;
    }
}
