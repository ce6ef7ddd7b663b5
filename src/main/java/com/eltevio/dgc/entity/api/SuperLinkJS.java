package com.eltevio.dgc.entity.api;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.eltevio.dgc.entity.event.JSEvent;
import com.eltevio.dgc.mvp.presenter.UploadPicPresenter;
import com.eltevio.dgc.mvp.view2.WebViewUploadCallback;
import com.eltevio.superlink.SuperLinkWebView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.greenrobot.eventbus.EventBus;

/**
 * 网页调用应用的接口 window.superlink：uploadImage(type) 选一张图片上传，结果交给网页的 superlinkCallback；
 * hideOptionMenu() 让网页所在的页面隐藏分享（JSEvent）
 */
public class SuperLinkJS {
    public static final String NAME = "superlink";
    public static final int REQUEST_UPLOAD_IMAGE = 6201;

    final SuperLinkWebView webView;
    int uploadType;

    public SuperLinkJS(SuperLinkWebView webView) {
        this.webView = webView;
    }

    /**
     * @param type 1：上传时显示“上传中...”
     */
    @JavascriptInterface
    public void uploadImage(int type) {
        uploadType = type;
        webView.post(new PickImageTask(webView));
    }

    @JavascriptInterface
    public void hideOptionMenu() {
        JSEvent event = new JSEvent();
        event.fromActivityId = webView.pageId;
        EventBus.getDefault().post(event);
    }

    /**
     * 选好的图片复制出来后上传
     */
    public static void onActivityResult(SuperLinkWebView webView, int requestCode, int resultCode, Intent data) {
        if (webView == null || requestCode != REQUEST_UPLOAD_IMAGE || resultCode != Activity.RESULT_OK
                || data == null || data.getData() == null) {
            return;
        }
        File file = new File(webView.getContext().getCacheDir(), "web_upload.jpg");
        try (InputStream in = webView.getContext().getContentResolver().openInputStream(data.getData())) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            webView.callJsError("uploadImage", "{\"msg\":\"无法读取图片\"}", true);
            return;
        }
        new UploadPicPresenter(webView.getContext(), new WebViewUploadCallback(webView, webView.js.uploadType))
                .upload(file.getPath(), "web", false);
    }
}
