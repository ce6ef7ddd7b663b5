package com.selnotia;

import org.json.JSONObject;

import selnotia.http.JsonCallback;

/**
 * 把请求线程上的结果转到主线程交给监听者
 */
class PageLoadCallback implements JsonCallback, Runnable {
    final PageLoader owner;
    final PageLoader.PageLoadListener listener;
    JSONObject result;

    PageLoadCallback(PageLoader owner, PageLoader.PageLoadListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResult(JSONObject json) {
        result = json;
        owner.handler.post(this);
    }

    @Override
    public void run() {
        if (listener == null) return;
        listener.onLoadFinish();
        if (!listener.onPageData(result)) {
            listener.onPageFailed(result);
        }
    }
}
