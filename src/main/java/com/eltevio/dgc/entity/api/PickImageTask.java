package com.eltevio.dgc.entity.api;

import android.content.Intent;

import com.eltevio.superlink.SuperLinkWebView;

/**
 * 网页要上传图片：从相册选一张，结果回到网页所在的 Fragment（SuperLinkFragment.onActivityResult）
 */
class PickImageTask implements Runnable {
    final SuperLinkWebView webView;

    PickImageTask(SuperLinkWebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        if (webView.fragment != null) {
            webView.fragment.startActivityForResult(intent, SuperLinkJS.REQUEST_UPLOAD_IMAGE);
        }
    }
}
