package com.eltevio.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.eltevio.dgc.MainApplication;
import com.google.gson.Gson;

import rx.Observable;

/**
 * 接口数据的本地缓存：先读缓存，网络结果再写入缓存.
 */
public class ApiRequest {

    static final Gson gson = new Gson();

    static SharedPreferences prefs() {
        return MainApplication.getAppContext().getSharedPreferences("api_request_cache", Context.MODE_PRIVATE);
    }

    /**
     * 读缓存，不用缓存或没有缓存时不发数据
     */
    public static <T> Observable<T> readCache(boolean useCache, String key, Class<T> clazz) {
        String json = useCache ? prefs().getString(key, null) : null;
        return json == null ? Observable.<T>empty() : Observable.just(gson.fromJson(json, clazz));
    }

    /**
     * 把收到的数据写入缓存
     */
    public static <T> Observable.Transformer<T, T> writeCache(final boolean save, final String key) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.doOnNext(new CacheWriter<T>(save, key));
            }
        };
    }
}
