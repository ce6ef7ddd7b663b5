package com.eltevio.superlink;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * 富文本（网页）内容区；打开着的网页都在 webViews 里，页面暂停、恢复、关闭时一起处理
 */
public class SuperLinkRL extends RelativeLayout {
    public static List<WebView> webViews = new ArrayList<WebView>();

    public SuperLinkRL(Activity activity, String html) {
        super(activity);
        SuperLinkWebView webView = new SuperLinkWebView(activity);
        webView.init(activity, null);
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        webViews.add(webView);
    }
}
