package com.selnotia;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import selnotia.config.ConfigHelper;
import selnotia.http.HttpAsync;

/**
 * 表单请求：经HttpAsync按地址资源发出，结果在主线程交给监听者
 */
public class PageLoader {

    public Handler handler = new Handler(Looper.getMainLooper());

    final HttpAsync client;
    PageLoadListener listener;

    public interface PageLoadListener {
        /** 结果已返回，交给onPageData之前 */
        void onLoadFinish();

        /** @return 是否接受了结果，false时再交给onPageFailed */
        boolean onPageData(JSONObject json);

        boolean onPageFailed(JSONObject json);
    }

    public PageLoader(HttpAsync client) {
        this.client = client;
    }

    public PageLoader(Context context) {
        this(new HttpAsync(new ConfigHelper(context)));
    }

    public void attach(PageLoadListener listener) {
        this.listener = listener;
    }

    public void request(int urlId, Object... keyValues) {
        client.postFormById(urlId, new PageLoadCallback(this, listener), keyValues);
    }
}
