package com.eltevio.superlink;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 加载进度、网页标题交给页面；网页开的新窗口用 pageClass 页面打开
 */
class SuperLinkChromeClient extends WebChromeClient {
    final SuperLinkWebView owner;

    SuperLinkChromeClient(SuperLinkWebView owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (owner.progressBar != null) {
            owner.progressBar.setProgress(newProgress);
            owner.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (owner.titleListener != null) {
            owner.titleListener.onReceivedTitle(title);
        }
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        WebView.HitTestResult hit = view.getHitTestResult();
        if (owner.pageClass == null || hit == null || hit.getExtra() == null) {
            return false;
        }
        Bundle data = new Bundle();
        data.putString("load_url", hit.getExtra());
        view.getContext().startActivity(new Intent(view.getContext(), owner.pageClass).putExtra("data", data));
        return false;
    }
}
