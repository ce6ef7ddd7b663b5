/*
 * Rewrites each outgoing request to carry session and client query parameters read from
 * SettingsPrefs. When NetworkUtil reports no network, it forces a cache-only lookup. Failed
 * responses are logged to Bugly with their URL and request body. The response's Cache-Control
 * header is then rewritten by network state, and because that state is checked again after the
 * call, the two checks can disagree if connectivity changes mid-request.
 */
package com.eltevio.api;

import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.entity.Constants;
import selnotia.util.NetworkUtil;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.waychel.tools.log.Logger;

import java.io.IOException;

/**
 * retrofit缓存拦截器，并为请求添加公共参数.
 */
public class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();

        // setQueryParameter replaces any existing value. Running this interceptor both as an
        // application and as a network interceptor therefore still leaves one copy of each
        // parameter, not two.
        HttpUrl url = original.url().newBuilder()
                .setQueryParameter("s_id", SettingsPrefs.getInstance().getSId())
                .setQueryParameter("s_udid", SettingsPrefs.getInstance().getSUdid())
                .setQueryParameter("s_ibg_kind", SettingsPrefs.getInstance().getSIbgKind())
                .setQueryParameter("s_ibg_ver", SettingsPrefs.getInstance().getSIbgVer() + "")
                .setQueryParameter("s_net_status", SettingsPrefs.getInstance().getSNetStatus())
                .setQueryParameter("s_client", Constants.XQ_INNER_VER)
                .build();
        Request request;
        //无网络时，强制访问缓存cache
        if (!NetworkUtil.isNetworkAvailable()) {

            Logger.log("No Network request");

            // With FORCE_CACHE, OkHttp never goes to the network. If nothing is cached it answers
            // with a 504, which then takes the failure branch below.
            request = original.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .url(url)
                    .build();
        } else {
            request = original.newBuilder()
                    .url(url)
                    .build();
        }
        Response response = chain.proceed(request);
        if (!response.isSuccessful()) {
            //没有正常返回
            CrashReport.setUserSceneTag(MainApplication.getAppContext(), 11407);
            CrashReport.putUserData(MainApplication.getAppContext(), "url", request.url().url().toString());
            BuglyLog.i("Error_Code", response.code() + "");
            //记录请求体
            if (request.body() != null) {
                // The request body is written a second time into an in-memory Buffer, only so it
                // can be read back as UTF-8 text for the log.
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                BuglyLog.e("Error_Request", buffer.readUtf8());
            }
        }
        //有网络时，缓存有效期30秒
        // 无网络时， set the maximum stale of 4 week 加载本地缓存的最大时长
        if (NetworkUtil.isNetworkAvailable()) {

            Logger.log(" Network request");

            //清除Pragma头
            return response.newBuilder()
                    .header("Cache-Control", "public, max-age=" + 30)
                    .removeHeader("Pragma")
                    .build();
        } else {

            Logger.log("No Network request");

            // A max-stale of 3600 * 24 * 28 = 2,419,200 seconds allows a cached copy up to 28 days
            // past expiry to be served.
            return response.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + 3600 * 24 * 28)
                    .removeHeader("Pragma")
                    .build();
        }
    }
}
