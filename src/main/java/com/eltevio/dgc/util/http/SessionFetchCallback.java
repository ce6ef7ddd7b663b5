/*
 * Handles the reply to DialogHttpTask.requestSessionId. On ret true it stores the new session id
 * and replays the original request from the shared requestCache, so SessionHttpClient attaches the
 * new s_id. With no stored parameters it only shows a toast. When the server refuses, it shows a
 * toast and restarts at SplashActivity; FLAG_ACTIVITY_NEW_TASK is required when starting an
 * activity from the application context.
 */
package com.eltevio.dgc.util.http;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.activity.SplashActivity;
import com.eltevio.dgc.entity.api.SessionIdApi;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.waychel.tools.exception.HttpException;
import com.waychel.tools.http.ResponseInfo;
import com.waychel.tools.http.callback.RequestCallBack;
import com.waychel.tools.log.Logger;

class SessionFetchCallback extends RequestCallBack<String> {
    final DialogHttpTask owner;
    final String requestKey;
    SessionFetchCallback(DialogHttpTask ownertask, String url) {
        owner = ownertask;
        requestKey = url;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        SessionIdApi sessionId = new Gson().fromJson(responseInfo.result, SessionIdApi.class);
        if (sessionId.isRet()) {
            SettingsPrefs.getInstance().setSId(sessionId.getSession_id());
            // SessionRetryCallback removes the entry after a final success, so a missing entry
            // means another request to this URL already completed.
            if (DialogHttpTask.requestCache.get(requestKey) != null) {
                // The replay uses the same owner, whose sessionRetried is already true, so a
                // second session_error goes to the caller instead of starting another refresh.
                owner.getInternal(requestKey, DialogHttpTask.requestCache.get(requestKey));
                Logger.debug("---------------------------自动再请求---------------------------------");
            } else {
                Toast.makeText(MainApplication.getAppContext(), "会话超时，请刷新重试", Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                Toast.makeText(MainApplication.getAppContext(), "会话超时，正在重新登录", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                intent.setClass(MainApplication.getAppContext(), SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MainApplication.getAppContext().startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onFailure(HttpException httpException, String s) {
        Logger.debug("无法获取session" + s);
    }
}
