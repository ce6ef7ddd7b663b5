/*
 * Stand-in for the com.waychel.tools toolkit's memory cache of replies (an outside library that can't
 * be had): text by key, each entry kept until its expiry (milliseconds from when it was put).
 */
package com.waychel.tools.http;

import android.os.SystemClock;
import android.util.LruCache;
import android.util.Pair;

public class HttpCache {

    private final LruCache<String, Pair<String, Long>> entries = new LruCache<String, Pair<String, Long>>(100);

    public static long getDefaultExpiryTime() {
        return 60 * 1000;
    }

    public String get(String key) {
        Pair<String, Long> entry = entries.get(key);
        return entry == null || entry.second < SystemClock.uptimeMillis() ? null : entry.first;
    }

    public void put(String key, String text, long expiry) {
        entries.put(key, Pair.create(text, SystemClock.uptimeMillis() + expiry));
    }
}
