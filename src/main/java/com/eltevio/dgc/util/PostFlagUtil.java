package com.eltevio.dgc.util;

import selnotia.hjlly.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子标记：1 置顶，2 精华，4 热门
 */
public class PostFlagUtil {

    public static int getFlagIconRes(int postFlag) {
        if ((postFlag & 1) > 0) {
            return R.drawable.post_details_hot_top_ico;
        } else if ((postFlag & 2) > 0) {
            return R.drawable.post_details_pd_good_ico;
        } else if ((postFlag & 4) > 0) {
            return R.drawable.post_details_pd_hot_ico;
        }
        return 0;
    }

    public static List<String> parseFlags(int postFlag) {
        List<String> flags = new ArrayList<>();
        if ((postFlag & 1) > 0) {
            flags.add("顶");
        }
        if ((postFlag & 2) > 0) {
            flags.add("精");
        }
        if ((postFlag & 4) > 0) {
            flags.add("热");
        }
        return flags;
    }
}
