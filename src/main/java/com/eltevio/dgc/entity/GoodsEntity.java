package com.eltevio.dgc.entity;

/**
 * 订单里的商品
 */
public class GoodsEntity {
    private String goods_name;
    private String goods_num;

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_num() {
        return goods_num;
    }
}
