/*
 * When the web view reports a page title, sets it on the owner's title bar, but only while that
 * bar is visible. It also switches the bar between can-go-back and cannot-go-back states, based on
 * the web view's history.
 */
package com.eltevio.dgc.fragment;

import android.view.View;

import com.eltevio.superlink.SuperLinkWebView;

class TitleChangeListener implements SuperLinkWebView.TitleListener {
    final SuperLinkFragment owner;

    TitleChangeListener(SuperLinkFragment owner) {
        this.owner = owner;

    }

    @Override
    public void onReceivedTitle(String title) {
        if (owner.titleLayout.getVisibility() == View.VISIBLE) {
            // Concatenating with an empty string turns a null title into the text "null" instead
            // of passing null.
            owner.titleLayout.setTitleText(title + "");
            if (owner.webView != null && owner.webView.canGoBack()) {
                owner.titleLayout.onCanGoBack();
                owner.titleLayout.closeView.setVisibility(View.INVISIBLE);
            } else {
                owner.titleLayout.onCannotGoBack();
            }
        }
    }
}
