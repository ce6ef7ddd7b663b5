package com.eltevio.dgc.entity.event;

/**
 * 约会订单变化：isRefresh 时我的页重新取待处理数
 */
public class DateRefreshEvent {
    public boolean isRefresh;
}
