package com.eltevio.xiaonei.widget.content.editview;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltevio.xiaonei.anim.FileIconResolver;

import selnotia.hjlly.R;

/**
 * 帖子里的一个附件：类型图标、文件名和操作按钮（下载）
 */
public class RichFileView extends LinearLayout {
    private final Button operateButton;

    public RichFileView(Context context, String fileName) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        ImageView icon = new ImageView(context);
        icon.setImageResource(FileIconResolver.getFileIconRes(fileName));
        addView(icon);
        TextView name = new TextView(context);
        name.setText(fileName);
        addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        operateButton = new Button(context);
        operateButton.setText(R.string.oc_download_file);
        addView(operateButton);
    }

    public TextView getOperateButton() {
        return operateButton;
    }
}
