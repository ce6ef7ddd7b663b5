/*
 * Long-pressing flips the global SuperLinkWebView.debugMode flag and toasts its new value. The
 * toast is labelled X5 Core when the owner's web view returns a non-null X5 extension, and Sys
 * Core otherwise. Returning true consumes the long press.
 */
package com.eltevio.dgc.fragment;

import android.view.View;

import com.eltevio.superlink.SuperLinkWebView;

class DebugModeLongClickListener implements View.OnLongClickListener {
    final SuperLinkFragment owner;

    DebugModeLongClickListener(SuperLinkFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        if (SuperLinkWebView.debugMode) SuperLinkWebView.debugMode = false;
        else SuperLinkWebView.debugMode = true;

        if (owner.webView.getX5WebViewExtension() != null) {
            owner.showToast("X5 Core - " + SuperLinkWebView.debugMode);
        } else {
            owner.showToast("Sys Core - " + SuperLinkWebView.debugMode);
        }

        return true;
    }
}
