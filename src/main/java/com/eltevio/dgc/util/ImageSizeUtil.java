package com.eltevio.dgc.util;

import com.eltevio.dgc.entity.api.PostsSimpleInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 帖子图片的宽高："图片id" -> {"w":宽, "h":高}，只留宽高都不小于 minSize 的图片
 */
public class ImageSizeUtil {

    public static Map<String, Map<String, Integer>> getImageSizes(PostsSimpleInfo post) {
        return getImageSizes(post, 120);
    }

    public static Map<String, Map<String, Integer>> getImageSizes(PostsSimpleInfo post, int minSize) {
        Map<String, Map<String, Integer>> sizes = new LinkedHashMap<>();
        List<String> imgList = post.getImg_list();
        Map<String, String> imgWh = post.getImg_wh();
        if (imgList == null) {
            return sizes;
        }
        for (String imgId : imgList) {
            int w = parse(imgWh == null ? null : imgWh.get("w" + imgId));
            int h = parse(imgWh == null ? null : imgWh.get("h" + imgId));
            if (w >= minSize && h >= minSize) {
                Map<String, Integer> size = new HashMap<>();
                size.put("w", w);
                size.put("h", h);
                sizes.put(imgId, size);
            }
        }
        return sizes;
    }

    private static int parse(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
