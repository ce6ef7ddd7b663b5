package com.eltevio.dgc.util;

import android.content.Context;

import com.waychel.tools.log.Logger;

/**
 * 自定义事件统计（统计服务不在本机，只记入日志）
 */
public class StatisticsUtil {

    public static void onEvent(Context context, String eventId) {
        Logger.debug("event:" + eventId);
    }
}
