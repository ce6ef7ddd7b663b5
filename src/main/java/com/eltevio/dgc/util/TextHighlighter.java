package com.eltevio.dgc.util;

/**
 * 文本处理：去掉内容里的图片、语音、文件标签；关键字高亮
 */
public class TextHighlighter {
    public static String clean(String content) {
        return content == null ? null : content.replaceAll("\\[(img|yy|file):[^\\]]*\\]", "").trim();
    }

    public static String highlight(String text, String keyword) {
        if (keyword == null || keyword.length() == 0) {
            return text;
        }
        return text.replace(keyword, "<font color='#FF6600'>" + keyword + "</font>");
    }
}
