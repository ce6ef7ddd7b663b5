package com.eltevio.dgc.entity;

/**
 * 币种明细的一条：order_from 0 收入，其它支出
 */
public class PointsDetailsEntity {
    private long create_time_i;
    private String tx_id;
    private String integral;
    private int order_from;
    private String order_name;
    private String order_sn;
    private String order_id;

    public long getCreate_time_i() {
        return create_time_i;
    }

    public String getTx_id() {
        return tx_id;
    }

    public String getIntegral() {
        return integral;
    }

    public int getOrder_from() {
        return order_from;
    }

    public String getOrder_name() {
        return order_name;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_id() {
        return order_id;
    }
}
