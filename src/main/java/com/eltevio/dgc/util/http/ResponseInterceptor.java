package com.eltevio.dgc.util.http;

import com.waychel.tools.http.entity.GzipResponseEntity;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.protocol.HttpContext;

/**
 * gzip压缩的响应解压后再交给回调
 */
class ResponseInterceptor implements HttpResponseInterceptor {

    ResponseInterceptor(SessionHttpClient owner) {
    }

    @Override
    public void process(HttpResponse response, HttpContext context) {
        HttpEntity entity = response.getEntity();
        Header encoding = entity == null ? null : entity.getContentEncoding();
        if (encoding == null) return;
        for (HeaderElement element : encoding.getElements()) {
            if (element.getName().equalsIgnoreCase("gzip")) {
                response.setEntity(new GzipResponseEntity(entity));
                return;
            }
        }
    }
}
