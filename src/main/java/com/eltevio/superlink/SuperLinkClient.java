package com.eltevio.superlink;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 本应用的帖子链接直接打开帖子，其它链接在网页里打开
 */
class SuperLinkClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return SuperLinkWebView.handleLink(view.getContext(), url);
    }
}
