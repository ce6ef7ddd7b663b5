/*
 * Stand-in for the com.waychel.tools toolkit's http failure (an outside library that can't be had):
 * a reply with an error status, or no reply at all.
 */
package com.waychel.tools.exception;

public class HttpException extends Exception {

    public HttpException(String msg) {
        super(msg);
    }

    public HttpException(Throwable cause) {
        super(cause);
    }
}
