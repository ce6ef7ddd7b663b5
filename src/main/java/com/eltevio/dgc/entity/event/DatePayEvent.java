package com.eltevio.dgc.entity.event;

/**
 * 约会订单支付成功
 */
public class DatePayEvent {
    private final String orderSn;
    private final String orderId;

    public DatePayEvent(String orderSn, String orderId) {
        this.orderSn = orderSn;
        this.orderId = orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getOrderId() {
        return orderId;
    }
}
