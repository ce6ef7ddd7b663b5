/*
 * Sends POST requests through SessionHttpClient and recovers once from an expired session. Before
 * each send, a copy of the parameters is kept in the static requestCache keyed by URL.
 * SessionRetryCallback handles the reply and, on a session_error, calls requestSessionId.
 * SessionFetchCallback then stores the new id and replays the request via getInternal. init must
 * run first to set the context, the optional disk database and the cache flags. The static
 * requestCache and memoryCache are shared by every task.
 */
package com.eltevio.dgc.util.http;

import android.content.Context;

import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.entity.HttpCacheEntity;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.waychel.tools.core.task.Priority;
import com.waychel.tools.db.DbUtils;
import com.waychel.tools.exception.DbException;
import com.waychel.tools.http.HttpCache;
import com.waychel.tools.http.RequestParams;
import com.waychel.tools.http.ResponseInfo;
import com.waychel.tools.http.client.HttpRequest;
import com.waychel.tools.log.Logger;

import selnotia.hjlly.R;

import java.util.HashMap;

import org.json.JSONObject;

public class DialogHttpTask {
    private Context context;
    /**
     * Passed to client.setTimeout, which changes the connection and manager timeouts but not the
     * socket read timeout.
     */
    private int timeoutMs = 45000;
    boolean useCache = false;
    /**
     * Set by SessionRetryCallback on the first session_error, so this task fetches a new session
     * at most once.
     */
    boolean sessionRetried = false;
    private boolean useDiskCache = false;

    ApiCallback callback;

    DbUtils diskCache;

    /**
     * Shared by all tasks and keyed by URL alone, so a later request to the same URL replaces the
     * stored parameters.
     */
    static final HashMap<String, RequestParams> requestCache = new HashMap<>();
    static final HttpCache memoryCache = new HttpCache();

    String cacheKey;

    public DialogHttpTask(ApiCallback callback) {
        this.callback = callback;
    }

    /***
     * @param context
     * @param useDiskCache 是否使用磁盘缓存
     * @param useCache     使用缓存
     */
    public void init(Context context, boolean useDiskCache, boolean useCache) {
        this.context = context;
        try {
            // If the database cannot be created, the exception is swallowed and diskCache stays
            // null. loadFromCache and the save step in SessionRetryCallback then skip disk
            // caching.
            diskCache = DbUtils.create(this.context);
        } catch (Exception dbException) {
        }
        this.useDiskCache = useDiskCache;
        this.useCache = useCache;
    }

    /**
     * useGps 为 true 时为传入的参数加上地理地址
     *
     * @param url    url
     * @param useGps 是否加上地理地址
     * @param values 参数键值对
     */
    public void postWithParams(String url, boolean useGps, Object... values) {
        doRequest(HttpRequest.HttpMethod.POST, url, null, useGps, values);
    }

    public void post(String url, RequestParams params, boolean useGps) {
        doRequest(HttpRequest.HttpMethod.POST, url, params, useGps, "");
    }

    /* 只是用来在后台自动重新获取sessionid的时候调用 */
    void getInternal(String url, RequestParams postParam) {
        doRequest(HttpRequest.HttpMethod.POST, url, postParam, false, "");
    }


    private void doRequest(HttpRequest.HttpMethod method, String url, RequestParams postParam, boolean useGps, Object... values) {
        SessionHttpClient client = new SessionHttpClient();
        client.setTimeout(timeoutMs);
        // replayParams copies the caller's query params plus values, without the GPS fields added
        // below, so SessionFetchCallback can resend the request after a session refresh.
        RequestParams replayParams = new RequestParams();
        if (postParam == null) {
            postParam = new RequestParams();
        } else {
            replayParams.getQueryParams().addAll(postParam.getQueryParams());
        }
        // post and getInternal pass a single empty string, so a one-element values array means no
        // pairs to add. For example, postWithParams(url, false, "page", 1) has length 2 and is
        // added.
        if (values.length != 1) {
            postParam.addParams(values);
            replayParams.addParams(values);
        }

        requestCache.put(url, replayParams);
        // The key combines URL, query params and udid, and is kept in a field so
        // SessionRetryCallback saves under the same key. When useCache is false, this field keeps
        // any key from an earlier call on this instance.
        if (useCache) {
            cacheKey = HttpCacheEntity.buildHttpKey(url, (postParam.getQueryParams().toString() + SettingsPrefs.getInstance().getSUdid()));
        }
        // loadFromCache returns false only on a memory-cache hit. A disk-cache hit delivers the
        // cached result and still falls through to the network.
        if (cacheKey == null || loadFromCache(cacheKey)) {
            if (useGps) {
                postParam.addParams("gps_lng", SettingsPrefs.getInstance().getLongitude(), "gps_lat", SettingsPrefs.getInstance().getLatitude(), "addr", SettingsPrefs.getInstance().getAddress());
            }
            // Each send gets its own SessionRetryCallback carrying the URL, which is the lookup
            // key for the replay parameters.
            client.send(method, url, postParam, new SessionRetryCallback(this, url));
        }
    }

    /**
     * 从缓存中加载
     *
     * @param key 缓存键
     * @return false 命中内存缓存, 不用网络访问
     */
    boolean loadFromCache(String key) {
        // true means the network must be used; it is returned at once when disk caching is off or
        // the database is missing.
        boolean result = true;
        if (!useDiskCache) return result;
        if (diskCache == null) return result;
        String content = memoryCache.get(key);
        if (content != null) {
            Logger.debug("get memory cache ---");
            callback.onSuccess(new ResponseInfo<String>(null, content, true));
            return false;
        }
        try {
            HttpCacheEntity cacheEntity = diskCache.findById(HttpCacheEntity.class, key);
            if (cacheEntity != null) {
                ResponseInfo<String> cacher = new ResponseInfo<String>(null, cacheEntity.getResult(), true);
                Logger.debug("get cache ---+ |");
                callback.onSuccess(cacher);
                // Disk hits are copied into the shared memory cache with expiry 15, while
                // SessionRetryCallback stores fresh responses with 20000.
                memoryCache.put(key, cacher.result, 15);
                result = true;
            }
        } catch (DbException e1) {
            e1.printStackTrace();
        }
        return result;

    }

    boolean isSessionValid(JSONObject json) {
        if (json != null) {
            try {
                // Only a reply whose ret is false and whose msg equals session_error counts as
                // invalid. A null object, missing keys or other exceptions are logged and treated
                // as valid.
                if ((!json.getBoolean("ret")) && (json.getString("msg").equals("session_error"))) {
                    return false;
                }
            } catch (Exception e) {
                Logger.debug("" + e);
            }
        }
        return true;
    }

    /**
     * 获取sessionId
     *
     * @param url url
     */
    final void requestSessionId(String url) {
        String udid = SettingsPrefs.getInstance().getSUdid();
        String code = SettingsPrefs.getInstance().getSafeMd5();
        SessionHttpClient client = new SessionHttpClient();
        String sessionUrl = ImageUrlUtil.getUrl(MainApplication.getAppContext(), R.string.get_sessionid_url);
        RequestParams params = new RequestParams();
        // The session fetch runs at BG_TOP priority and posts the stored udid and safe_md5.
        // SessionFetchCallback replays the request stored under url once it succeeds.
        params.setPriority(Priority.BG_TOP);
        params.addParams("udid", udid, "safe_md5", code);
        client.send(HttpRequest.HttpMethod.POST, sessionUrl, params, new SessionFetchCallback(this, url));
    }
}
