package com.eltevio.dgc.entity.event;

/**
 * 动态信息更新（未读数、频道动态）
 */
public class DynamicInfoEvent {
}
