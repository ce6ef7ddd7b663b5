package com.eltevio.dgc.entity;

/**
 * 商家：图标、名称、公告、地址、距离（米）
 */
public class ShopInfo {
    private String img_id;
    private String name;
    private String shop_notice;
    private String address;
    private int distance;

    public String getImg_id() {
        return img_id;
    }

    public String getName() {
        return name;
    }

    public String getShop_notice() {
        return shop_notice;
    }

    public String getAddress() {
        return address;
    }

    public int getDistance() {
        return distance;
    }
}
