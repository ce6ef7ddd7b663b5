package com.selnotia.image;

/**
 * 图片相关配置
 */
public class AppConfig {
    /** 提供共用图片缓存的Context */
    public interface CacheProvider {
        ImageUtil getImageUtil(int width, int height);
    }
}
