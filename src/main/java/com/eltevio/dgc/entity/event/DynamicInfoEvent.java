package com.eltevio.dgc.entity.event;

/**
 * 动态、私信、钱包等提示数变化，我的页刷新角标
 */
public class DynamicInfoEvent {
}
