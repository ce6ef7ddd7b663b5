package com.selnotia.config;

/**
 * 全局设置
 */
public class AppConfig {
    /**
     * 不从网络加载图片（无网络，或设置了非 Wi-Fi 不下载图片）
     */
    public static boolean notLoadFromNetwork;
}
