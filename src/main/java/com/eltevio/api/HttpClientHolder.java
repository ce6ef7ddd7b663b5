package com.eltevio.api;

import b.aj;
import b.d;

import com.eltevio.dgc.MainApplication;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * okhttp客户端单例.
 */
public class HttpClientHolder {

    private volatile static HttpClientHolder instance = null;

    private aj client;

    private HttpClientHolder()
    {
        File httpCacheDir = new File(MainApplication.getAppContext().getCacheDir(), "HttpResponseCache");
        long cacheSize = 20 * 1024 * 1024; // 20 MB
        d cache = new d(httpCacheDir, cacheSize);
        client = new aj.a_2()
                .a(45, TimeUnit.SECONDS)
                .b(45, TimeUnit.SECONDS)
                .c(10 * 60, TimeUnit.SECONDS)
                .a(true)
                .a(new CacheInterceptor())
                .a(cache)
                .a();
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

    public aj getClient(){
        return  client;
    }

}
