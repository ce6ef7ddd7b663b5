package com.eltevio.dgc.entity.event;

/**
 * 网络状态改变（当前状态存于 SettingsPrefs 的 s_net_status）
 */
public class NetWorkEvent {
}
