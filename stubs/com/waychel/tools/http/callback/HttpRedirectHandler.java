/*
 * Stand-in for the com.waychel.tools toolkit's redirect hook (an outside library that can't be had):
 * the type only; the HTTP client follows redirects itself.
 */
package com.waychel.tools.http.callback;

public interface HttpRedirectHandler {
}
