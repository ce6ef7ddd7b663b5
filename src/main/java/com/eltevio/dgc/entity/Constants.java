package com.eltevio.dgc.entity;

/**
 * 常量.
 */
public class Constants {

    /**
     * 客户端内部版本，作为s_client发给服务器
     */
    public static final String XQ_INNER_VER = "hjlly_android_1.0";
}
