package com.eltevio.dgc.widget.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框：转圈加提示文字；showMessage 只显示文字，可点外部关闭
 */
public class LoadingDialog extends Dialog {
    private final ProgressBar progressBar;
    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context);
        messageView = new TextView(context);
        messageView.setPadding(padding, 0, 0, 0);
        layout.addView(progressBar);
        layout.addView(messageView);
        setContentView(layout);
    }

    public void showLoading(String msg) {
        show(msg, true);
    }

    public void showMessage(String msg) {
        show(msg, false);
    }

    private void show(String msg, boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        messageView.setText(msg);
        setCanceledOnTouchOutside(!loading);
        if (!isShowing()) {
            show();
        }
    }
}
