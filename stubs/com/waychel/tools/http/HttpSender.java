/*
 * Stand-in for the com.waychel.tools toolkit's http sender (an outside library that can't be had):
 * the three send forms a client implements; called members only.
 */
package com.waychel.tools.http;

import com.waychel.tools.http.callback.RequestCallBack;
import com.waychel.tools.http.client.HttpRequest;

public abstract class HttpSender {

    public abstract <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String uri, RequestCallBack<T> callBack);

    public abstract <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String uri, RequestParams params,
                                           RequestCallBack<T> callBack);

    public abstract <T> HttpHandler<T> send(HttpRequest request, RequestParams params, RequestCallBack<T> callBack);
}
