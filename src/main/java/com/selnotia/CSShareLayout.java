package com.selnotia;

/**
 * 分享到圈子
 */
public class CSShareLayout {
    public interface CSShareListener {
    }
}
