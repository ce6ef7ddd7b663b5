package com.eltevio.dgc.util.http;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.protocol.HttpContext;

/**
 * 请求时声明可接受gzip压缩
 */
class RequestInterceptor implements HttpRequestInterceptor {

    RequestInterceptor(SessionHttpClient owner) {
    }

    @Override
    public void process(HttpRequest request, HttpContext context) {
        if (!request.containsHeader("Accept-Encoding")) {
            request.addHeader("Accept-Encoding", "gzip");
        }
    }
}
