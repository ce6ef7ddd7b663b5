package com.eltevio.cache;

import rx.functions.Action1;

class CacheWriter<T> implements Action1<T> {
    final boolean save;
    final String key;

    CacheWriter(boolean save, String key) {
        this.save = save;
        this.key = key;
    }

    @Override
    public void call(T data) {
        if (save && data != null) {
            ApiRequest.prefs().edit().putString(key, ApiRequest.gson.toJson(data)).apply();
        }
    }
}
