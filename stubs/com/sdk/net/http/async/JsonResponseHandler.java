/*
 * Stand-in for com.sdk.net.http.async (see AsyncClient): the response handler. The answer is parsed
 * as a JSON object and handed to onSuccess, or onFailure for a failed connection, an HTTP error
 * status or a body that is no JSON object, on the looper of the thread that made the handler.
 */
package com.sdk.net.http.async;

import android.os.Handler;
import android.os.Looper;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Headers;

public class JsonResponseHandler {

    private final Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());

    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
    }

    public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
    }

    void sendResult(final int statusCode, Headers received, String body, Throwable error) {
        final Header[] headers = new Header[received == null ? 0 : received.size()];
        for (int i = 0; i < headers.length; i++) {
            headers[i] = new BasicHeader(received.name(i), received.value(i));
        }
        JSONObject json = null;
        if (body != null) {
            try {
                json = new JSONObject(body);
            } catch (JSONException e) {
                error = error == null ? e : error;
            }
        }
        final JSONObject response = json;
        final Throwable failure = error;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (failure == null) {
                    onSuccess(statusCode, headers, response);
                } else {
                    onFailure(statusCode, headers, failure, response);
                }
            }
        });
    }
}
