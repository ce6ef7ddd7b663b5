package com.eltevio.dgc.entity;

/**
 * 提现详情时间轴的一个节点：status 0 未审核，1 成功/进行中，2 失败
 */
public class WithdrawDetailsEntity {
    private String title;
    private String time;
    private int status;
    private String reason;
    private String order_sn;

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public String getOrder_sn() {
        return order_sn;
    }
}
