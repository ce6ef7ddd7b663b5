/*
 * Stand-in for Tencent Bugly's CrashReport (a crash-report service that can't be had):
 * the members the app calls; scene tags, user data and caught exceptions are written to android.util.Log.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {

    private static final String TAG = "Bugly";

    public static void setUserSceneTag(Context context, int tag) {
        Log.i(TAG, "scene tag " + tag);
    }

    public static void putUserData(Context context, String key, String value) {
        Log.i(TAG, key + "=" + value);
    }

    public static void postCatchedException(Throwable e) {
        Log.e(TAG, "caught exception", e);
    }
}
