package com.eltevio.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * 接口订阅者：任何失败都转为ApiException交给onError(ApiException).
 */
public abstract class ApiSubscriber<T> extends Subscriber<T> {

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            onError((ApiException) e);
        } else if (e instanceof HttpException) {
            onError(new ApiException(e, serverMsg((HttpException) e)));
        } else if (e instanceof IOException) {
            onError(new ApiException(e, "网络连接失败"));
        } else {
            onError(new ApiException(e, String.valueOf(e.getMessage())));
        }
    }

    /**
     * 取服务器返回的msg，没有时用http状态
     */
    private static String serverMsg(HttpException e) {
        try {
            JsonObject json = JsonParser.parseString(e.response().errorBody().string()).getAsJsonObject();
            if (json.has("msg")) {
                return json.get("msg").getAsString();
            }
        } catch (Exception ignored) {
        }
        return e.code() + " " + e.message();
    }

    protected abstract void onError(ApiException e);
}
