/*
 * Handles a tap on an attachment in a post. With no stored user name it opens the login screen.
 * Otherwise it queues the download through the binder shared as a static on PostContentView and
 * relabels the file view's button as downloading. A null URL only shows a short toast.
 */
package com.eltevio.xiaonei.anim;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.eltevio.dgc.activity.LoginActivity;
import com.eltevio.dgc.util.PathUtil;
import com.eltevio.dgc.util.text.FileDownloadUtil;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.xiaonei.widget.content.editview.RichFileView;

import selnotia.hjlly.R;

import java.io.File;

class AttachmentClickListener implements View.OnClickListener {
    final String url;
    final RichFileView fileView;
    final Context context;
    final String fileName;
    final PostContentView contentView;

    AttachmentClickListener(PostContentView contentView, Context context, String url, String fileName, RichFileView fileView) {
        this.contentView = contentView;
        this.context = context;
        this.url = url;
        this.fileName = fileName;
        this.fileView = fileView;
    }

    @Override
    public void onClick(View view) {
        String userName = SettingsPrefs.getInstance().getUserName();
        // An empty name counts as logged out, the same as null.
        if (userName == null || userName.length() <= 0) {
            Intent intent = new Intent();
            intent.setClass(context, LoginActivity.class);
            context.startActivity(intent);
        } else {
            if (url != null) {
                // The target folder is the download path plus a sub-folder named by the stored
                // SUdid value, and fileName is passed as the download's name.
                PostContentView.serviceBinder.startDownload(fileName, FileDownloadUtil.createDownload(url, PathUtil.getDownloadPath() + File.separator + SettingsPrefs.getInstance().getSUdid()));
                fileView.getOperateButton().setText(R.string.oc_downloading);
            } else {
                Toast.makeText(context, R.string.oc_unknown_file, Toast.LENGTH_SHORT).show();
            }
        }
    }

}
