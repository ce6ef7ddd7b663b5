/*
 * Forwards a DialogHttpTask's network events to its ApiCallback and handles session expiry. A JSON
 * reply with session_error triggers one session refresh through the owner, and
 * SessionFetchCallback replays the request. Any other reply, or a second session_error, goes to
 * the caller. On a caching task, ret true replies from the network are written to the shared
 * memory cache and to the disk database under the owner's cacheKey.
 */
package com.eltevio.dgc.util.http;

import com.eltevio.dgc.entity.HttpCacheEntity;
import com.waychel.tools.exception.HttpException;
import com.waychel.tools.http.ResponseInfo;
import com.waychel.tools.http.callback.RequestCallBack;
import com.waychel.tools.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class SessionRetryCallback extends RequestCallBack<String> {

    final DialogHttpTask owner;
    final String requestKey;
    SessionRetryCallback(DialogHttpTask owner, String url) {
        this.owner = owner;
        this.requestKey = url;
    }

    @Override
    public void onStart() {
        owner.callback.onStart();
    }

    @Override
    public void onFinish() {
        owner.callback.onFinish();
    }

    @Override
    public void onFailure(HttpException httpException, String strMsg) {
        owner.callback.onFailure(httpException, strMsg);
        Logger.debug(strMsg);

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Logger.debug(responseInfo.result);
        try {
            JSONObject json = new JSONObject(responseInfo.result);
            // sessionRetried is set before the refresh starts, so a session_error on the replayed
            // request reaches the caller's onSuccess.
            if (!owner.isSessionValid(json) && !owner.sessionRetried) {
                owner.sessionRetried = true;
                owner.requestSessionId(requestKey);
            } else {
                owner.callback.onSuccess(responseInfo);
                // Removing the replay entry ends the retry path for this URL.
                DialogHttpTask.requestCache.remove(requestKey);

                //只在使用缓存时存储; 数据来自缓存或 ret 为 false 时不存储
                if (!owner.useCache || responseInfo.resultFromCache || !json.optBoolean("ret")) return;

                // Both are needed: diskCache for the save, and cacheKey as the key under which
                // loadFromCache looks the result up.
                if (owner.diskCache == null || owner.cacheKey == null)
                    return;

                // The memory entry gets expiry 20000, unlike the 15 used when loadFromCache
                // promotes a disk hit.
                DialogHttpTask.memoryCache.put(owner.cacheKey, responseInfo.result, 20000);
                HttpCacheEntity entity = new HttpCacheEntity();
                entity.setUrl(owner.cacheKey);
                entity.setResult(responseInfo.result);
                try {
                    owner.diskCache.save(entity);
                } catch (Exception e) {
                    Logger.error(e.getMessage(), e);
                }
                Logger.debug("|+-  save cache ---+ |");
            }
        } catch (JSONException e) {
            Logger.debug("" + e);
            // A body that is not JSON is reported as a failure, with the JSONException wrapped in
            // HttpException, and nothing is cached.
            owner.callback.onFailure(new HttpException(e), "" + e);
        }
    }

}
