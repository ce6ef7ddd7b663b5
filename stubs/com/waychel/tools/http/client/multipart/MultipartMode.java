/*
 * Stand-in for the com.waychel.tools toolkit's multipart modes (an outside library that can't be had).
 */
package com.waychel.tools.http.client.multipart;

public enum MultipartMode {
    BROWSER_COMPATIBLE
}
