package com.eltevio.api;

import b.ae;
import b.ag;
import b.ao;
import b.au;

import c.e;

import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.entity.Constants;
import com.eltevio.dgc.util.NetworkUtil;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.waychel.tools.log.Logger;

import java.io.IOException;

/**
 * retrofit缓存拦截器，并为请求添加公共参数.
 */
public class CacheInterceptor implements ag {

    @Override
    public au a(ag.a_2 chain) throws IOException {
        ao original = chain.a();

        ae formBody = original.a().o()
                .a("s_id", SettingsPrefs.getInstance().getSId())
                .a("s_udid", SettingsPrefs.getInstance().getSUdid())
                .a("s_ibg_kind", SettingsPrefs.getInstance().getSIbgKind())
                .a("s_ibg_ver", SettingsPrefs.getInstance().getSIbgVer() + "")
                .a("s_net_status", SettingsPrefs.getInstance().getSNetStatus())
                .a("s_client", Constants.XQ_INNER_VER)
                .c();
        ao request;
        //无网络时，强制访问缓存cache
        if (!NetworkUtil.isNetworkAvailable()) {

            Logger.log("No Network request");

            request = original.e()
                    .a(b.h.b_4)
                    .a(formBody)
                    .b();
        } else {
            request = original.e()
                    .a(formBody)
                    .b();
        }
        au response = chain.a(request);
        if (!response.d()) {
            //没有正常返回
            CrashReport.setUserSceneTag(MainApplication.getAppContext(), 11407);
            CrashReport.putUserData(MainApplication.getAppContext(), "url", request.a().a().toString());
            BuglyLog.i("Error_Code", response.c() + "");
            //记录请求体
            e buffer = new e();
            request.d().writeTo(buffer);
            BuglyLog.e("Error_Request", buffer.p());
        }
        //有网络时，缓存有效期30秒
        // 无网络时， set the maximum stale of 4 week 加载本地缓存的最大时长
        if (NetworkUtil.isNetworkAvailable()) {

            Logger.log(" Network request");

            //清除Pragma头
            return response.i()
                    .a("Cache-Control", "public, max-age=" + 30)
                    .b("Pragma")
                    .a();
        } else {

            Logger.log("No Network request");

            return response.i()
                    .a("Cache-Control", "public, only-if-cached, max-stale=" + 3600 * 24 * 28)
                    .b("Pragma")
                    .a();
        }
    }
}
