package com.eltevio.dgc.entity;

/**
 * 商家的一项服务：图片、名称、说明、价格
 */
public class ShopServicesInfo {
    private String service_id;
    private String img_id;
    private String name;
    private String info;
    private String price;

    public String getService_id() {
        return service_id;
    }

    public String getImg_id() {
        return img_id;
    }

    public String getName() {
        return name;
    }

    public String getInfo() {
        return info;
    }

    public String getPrice() {
        return price;
    }
}
