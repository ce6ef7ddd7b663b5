/*
 * Stand-in for com.sdk.net.http.async (a repackaged async HTTP client that can't be had): posts a
 * form with okhttp on okhttp's threads, retries a failed connection the given number of times, and
 * answers the JSON handler on the thread that made it.
 */
package com.sdk.net.http.async;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AsyncClient {

    private static final OkHttpClient BASE = new OkHttpClient();

    private int retries;
    private int timeout = 10000;

    public void setRetriesAndTimeout(int retries, int timeout) {
        this.retries = retries;
        this.timeout = timeout;
    }

    public void post(String url, RequestParams params, JsonResponseHandler handler) {
        OkHttpClient client = BASE.newBuilder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .build();
        client.newCall(new Request.Builder().url(url).post(params.body()).build())
                .enqueue(new Attempt(handler, retries));
    }

    private static class Attempt implements Callback {
        private final JsonResponseHandler handler;
        private int retriesLeft;

        Attempt(JsonResponseHandler handler, int retriesLeft) {
            this.handler = handler;
            this.retriesLeft = retriesLeft;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            if (retriesLeft-- > 0) {
                call.clone().enqueue(this);
            } else {
                handler.sendResult(0, null, null, e);
            }
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            String body = response.body().string();
            handler.sendResult(response.code(), response.headers(), body,
                    response.isSuccessful() ? null : new IOException("HTTP " + response.code()));
        }
    }
}
