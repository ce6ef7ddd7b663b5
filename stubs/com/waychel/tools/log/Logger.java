/*
 * Stand-in for the com.waychel.tools toolkit's logger (an outside library that can't be had):
 * the members the app calls, written to android.util.Log while logEnabled is on.
 */
package com.waychel.tools.log;

import android.util.Log;

public class Logger {

    private static final String TAG = "waychel";

    public static boolean logEnabled = true;

    public static void d(Object msg) {
        print(Log.DEBUG, msg, null);
    }

    public static void debug(Object msg) {
        print(Log.DEBUG, msg, null);
    }

    public static void info(Object msg) {
        print(Log.INFO, msg, null);
    }

    public static void log(Object msg) {
        print(Log.VERBOSE, msg, null);
    }

    public static void log(String msg, Throwable tr) {
        print(Log.VERBOSE, msg, tr);
    }

    public static void e(String msg) {
        print(Log.ERROR, msg, null);
    }

    public static void e(String msg, Throwable tr) {
        print(Log.ERROR, msg, tr);
    }

    public static void error(String msg, Throwable tr) {
        print(Log.ERROR, msg, tr);
    }

    private static void print(int priority, Object msg, Throwable tr) {
        if (logEnabled) {
            Log.println(priority, TAG, msg + (tr == null ? "" : '\n' + Log.getStackTraceString(tr)));
        }
    }
}
