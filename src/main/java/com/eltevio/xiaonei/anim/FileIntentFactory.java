package com.eltevio.xiaonei.anim;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * 打开文件的intent：按扩展名取MIME类型
 */
public class FileIntentFactory {

    public Intent buildOpenIntent(File file) {
        String name = file.getName();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type);
        return intent;
    }

    public void openFile(Context context, File file) {
        context.startActivity(buildOpenIntent(file));
    }
}
