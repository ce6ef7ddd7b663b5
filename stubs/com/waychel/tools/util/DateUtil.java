/*
 * Stand-in for the com.waychel.tools toolkit's date helper (an outside library that can't be had):
 * relative times and dates through the platform's formatters; called members only.
 */
package com.waychel.tools.util;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.Date;

public class DateUtil {

    /** "5 minutes ago", "yesterday"... for a time in milliseconds. */
    public static String formatTime(Context context, long time) {
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }

    public static String formatDate(Context context, long time) {
        return android.text.format.DateFormat.getDateFormat(context).format(new Date(time));
    }
}
