package com.eltevio.dgc.widget.custom;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 操作成功后弹出的提示，带获得的经验和积分，两秒后消失
 */
public class ExpPointPopup extends PopupWindow implements Runnable {
    final Activity activity;
    final View anchor;

    public ExpPointPopup(Activity activity, View anchor) {
        super(new TextView(activity), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        this.anchor = anchor;
    }

    public void showReward(String msg, int exp, int point) {
        StringBuilder text = new StringBuilder(msg);
        if (exp > 0) {
            text.append("\n经验 +").append(exp);
        }
        if (point > 0) {
            text.append("\n积分 +").append(point);
        }
        ((TextView) getContentView()).setText(text);
        if (!activity.isFinishing() && anchor.getWindowToken() != null) {
            showAtLocation(anchor, Gravity.CENTER, 0, 0);
            anchor.postDelayed(this, 2000);
        }
    }

    @Override
    public void run() {
        dismiss();
    }
}
