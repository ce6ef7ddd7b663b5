package com.eltevio.dgc.util;

/**
 * 提交前整理回复内容：去掉首尾空白，统一换行
 */
public class ContentEncoder {
    public static String encode(String content) {
        return content == null ? "" : content.replace("\r\n", "\n").trim();
    }
}
