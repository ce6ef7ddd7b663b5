/*
 * Formats the current system time as a 24-hour HH:mm string in the default time zone, for example
 * 09:05.
 */
package com.eltevio.dgc.util.text;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    public static String getCurrentTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return formatter.format(curDate);
    }
}
