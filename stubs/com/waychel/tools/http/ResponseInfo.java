/*
 * Stand-in for the com.waychel.tools toolkit's response holder (an outside library that can't be had):
 * the reply's body and whether it came from a cache; called members only.
 */
package com.waychel.tools.http;

import org.apache.http.HttpResponse;

public class ResponseInfo<T> {

    public final T result;
    public final boolean resultFromCache;

    public ResponseInfo(HttpResponse response, T result, boolean resultFromCache) {
        this.result = result;
        this.resultFromCache = resultFromCache;
    }
}
