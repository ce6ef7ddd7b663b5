/*
 * Stand-in for ShareSDK's Platform (see ShareSDK): a share target with its share parameters.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public abstract class Platform {
    public static final int ACTION_SHARE = 9;

    public abstract String getName();

    public static class ShareParams extends HashMap<String, Object> {
        public void setImageUrl(String url) {
            put("imageUrl", url);
        }

        public void setImagePath(String path) {
            put("imagePath", path);
        }
    }
}
