/*
 * Stand-in for Tencent X5's WebView (a browser engine that can't be had): the platform's
 * android.webkit.WebView under X5's name, always on the system core (no X5 extension).
 */
package com.tencent.smtt.sdk;

import android.content.Context;

public class WebView extends android.webkit.WebView {
    public WebView(Context context) {
        super(context);
    }

    public Object getX5WebViewExtension() {
        return null;
    }
}
