/*
 * Lazily builds one OkHttpClient for the whole process. It has a 20 MB disk cache in the app cache
 * directory, 45-second connect and read timeouts, a 10-minute write timeout, and CacheInterceptor
 * added both in front of the cache and at the network layer.
 */
package com.eltevio.api;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import com.eltevio.dgc.MainApplication;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * okhttp客户端单例.
 */
public class HttpClientHolder {

    /**
     * volatile, together with the second null check under the lock in getInstance, ensures that
     * only one holder is created, and so only one Cache on the shared directory, and that other
     * threads see it fully built.
     */
    private volatile static HttpClientHolder instance = null;

    private OkHttpClient client;

    private HttpClientHolder()
    {
        File httpCacheDir = new File(MainApplication.getAppContext().getCacheDir(), "HttpResponseCache");
        long cacheSize = 20 * 1024 * 1024; // 20 MB
        Cache cache = new Cache(httpCacheDir, cacheSize);
        client = new OkHttpClient.Builder()
                .connectTimeout(45, TimeUnit.SECONDS)
                .readTimeout(45, TimeUnit.SECONDS)
                .writeTimeout(10 * 60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new CacheInterceptor())
                .addNetworkInterceptor(new CacheInterceptor())
                .cache(cache)
                .build();
    }

    public static HttpClientHolder getInstance(){
        if (instance == null) {
            synchronized (HttpClientHolder.class) {
                if (instance == null) {
                    instance = new HttpClientHolder();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getClient(){
        return  client;
    }

}
