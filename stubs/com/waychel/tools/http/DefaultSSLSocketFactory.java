/*
 * Stand-in for the com.waychel.tools toolkit's https socket factory (an outside library that can't be
 * had): the HTTP client's own, which checks certificates; called members only.
 */
package com.waychel.tools.http;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class DefaultSSLSocketFactory {

    public static SSLSocketFactory getSocketFactory() {
        return SSLSocketFactory.getSocketFactory();
    }
}
