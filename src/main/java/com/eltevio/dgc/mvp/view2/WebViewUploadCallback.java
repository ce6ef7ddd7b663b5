package com.eltevio.dgc.mvp.view2;

import com.eltevio.dgc.mvp.view.MessageView;
import com.eltevio.dgc.widget.custom.LoadingDialog;
import com.eltevio.superlink.SuperLinkWebView;

/**
 * Reports an image upload back to a web page. Results go to the page's uploadImage callbacks as
 * small JSON strings, and a loading dialog appears only when type is 1.
 */
public class WebViewUploadCallback implements MessageView {
    private int type;
    private SuperLinkWebView webView;
    private LoadingDialog progressDialog;

    public WebViewUploadCallback(SuperLinkWebView webView, int type) {
        this.webView = webView;
        this.type = type;
        progressDialog = new LoadingDialog(webView.getContext());
        // For other types the dialog is created but never shown, yet dismiss is still called when
        // the upload ends.
        if (type == 1) {
            progressDialog.showLoading("上传中...");
        }
    }

    @Override
    public void onUploading(String message) {
        if (type == 1) {
            progressDialog.showLoading("上传中..." + message);
        }
    }

    @Override
    public void onUploadSuccess(String serverId, String msg) {
        // On success the page gets {"serverId": id}, and the dialog closes after that call.
        webView.callJsSuccess("uploadImage", "{\"serverId\":\"" + serverId + "\"}", true);
        progressDialog.dismiss();
    }

    @Override
    public void onUploadFailure(String serverId, String msg) {
        // On failure the page gets {"msg": message} before the dialog closes.
        webView.callJsError("uploadImage", "{\"msg\":\"" + msg + "\"}", true);
        progressDialog.dismiss();
    }
}
