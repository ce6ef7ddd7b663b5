/*
 * Stand-in for the com.waychel.tools toolkit's request (an outside library that can't be had): a
 * request of the given method whose parameters go out as a UTF-8 form body; called members only.
 */
package com.waychel.tools.http.client;

import com.waychel.tools.http.HttpHandler;
import com.waychel.tools.http.RequestParams;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;

import java.io.UnsupportedEncodingException;
import java.net.URI;

public class HttpRequest extends HttpEntityEnclosingRequestBase {

    public enum HttpMethod {
        POST
    }

    private final HttpMethod method;

    public HttpRequest(HttpMethod method, String uri) {
        this.method = method;
        setURI(URI.create(uri));
    }

    @Override
    public String getMethod() {
        return method.name();
    }

    public void setRequestParams(RequestParams params, HttpHandler<?> handler) {
        if (params != null) {
            try {
                setEntity(new UrlEncodedFormEntity(params.getQueryParams(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
