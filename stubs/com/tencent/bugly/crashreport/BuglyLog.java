/*
 * Stand-in for Tencent Bugly's BuglyLog (a crash-report service that can't be had):
 * the members the app calls, written to android.util.Log.
 */
package com.tencent.bugly.crashreport;

import android.util.Log;

public class BuglyLog {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
