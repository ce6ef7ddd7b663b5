/*
 * Stand-in for the com.waychel.tools toolkit's retry rule (an outside library that can't be had): a
 * request whose connection dropped before any reply is tried again, up to the given count.
 */
package com.waychel.tools.http.client;

import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.HttpContext;

import java.io.IOException;
import java.net.SocketException;

public class RetryHandler implements HttpRequestRetryHandler {

    private final int maxRetries;

    public RetryHandler(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
        return executionCount <= maxRetries
                && (exception instanceof NoHttpResponseException || exception instanceof SocketException);
    }
}
