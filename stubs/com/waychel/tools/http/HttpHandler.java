/*
 * Stand-in for the com.waychel.tools toolkit's request task (an outside library that can't be had):
 * runs a request on the given HTTP client in the executor and tells the callback on the main thread
 * (start, then success with the body as text or failure, then finish); called members only.
 */
package com.waychel.tools.http;

import android.os.Handler;
import android.os.Looper;

import com.waychel.tools.core.task.Priority;
import com.waychel.tools.core.task.PriorityExecutor;
import com.waychel.tools.exception.HttpException;
import com.waychel.tools.http.callback.HttpRedirectHandler;
import com.waychel.tools.http.callback.RequestCallBack;
import com.waychel.tools.http.client.HttpRequest;

import org.apache.http.HttpResponse;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

public class HttpHandler<T> implements Runnable, Comparable<HttpHandler<?>> {

    private final DefaultHttpClient client;
    private final HttpContext context;
    private final String charset;
    private final RequestCallBack<T> callBack;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Priority priority = Priority.DEFAULT;
    private HttpRequest request;

    public HttpHandler(DefaultHttpClient client, HttpContext context, String charset, RequestCallBack<T> callBack) {
        this.client = client;
        this.context = context;
        this.charset = charset;
        this.callBack = callBack;
    }

    /** Replies are not cached by the sender, so the expiry is not used. */
    public void setExpiry(long expiry) {
    }

    /** The HTTP client follows redirects itself. */
    public void setHttpRedirectHandler(HttpRedirectHandler handler) {
    }

    public void setPriority(Priority priority) {
        if (priority != null) {
            this.priority = priority;
        }
    }

    public void executeOnExecutor(PriorityExecutor executor, HttpRequest request) {
        this.request = request;
        if (callBack != null) {
            callBack.onStart();
        }
        executor.execute(this);
    }

    @Override
    public void run() {
        HttpResponse response = null;
        String text = null;
        HttpException error = null;
        try {
            response = client.execute(request, context);
            text = response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), charset);
            if (response.getStatusLine().getStatusCode() >= 300) {
                error = new HttpException(response.getStatusLine().toString());
            }
        } catch (Exception e) {
            error = new HttpException(e);
        }
        final ResponseInfo<T> info = new ResponseInfo<T>(response, (T) text, false);
        final HttpException failure = error;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack == null) {
                    return;
                }
                if (failure == null) {
                    callBack.onSuccess(info);
                } else {
                    callBack.onFailure(failure, failure.getMessage());
                }
                callBack.onFinish();
            }
        });
    }

    @Override
    public int compareTo(HttpHandler<?> other) {
        return priority.compareTo(other.priority);
    }
}
