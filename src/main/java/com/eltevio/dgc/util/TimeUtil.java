package com.eltevio.dgc.util;

import selnotia.util.DateUtil;

public class TimeUtil {
    public static String formatTime(long millis) {
        return DateUtil.formatDateTime(millis);
    }

    public static String formatDate(long millis) {
        return DateUtil.formatDate(millis);
    }
}
