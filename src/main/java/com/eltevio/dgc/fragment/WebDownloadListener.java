package com.eltevio.dgc.fragment;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * 网页里的下载交给浏览器
 */
class WebDownloadListener implements DownloadListener {
    final SuperLinkFragment owner;

    WebDownloadListener(SuperLinkFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        owner.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
