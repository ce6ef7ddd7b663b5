package com.eltevio.dgc.widget.custom;

import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;

/**
 * 双击标题，列表回到顶部
 */
class TitleDoubleClickListener implements View.OnClickListener {
    final ListView listView;
    long lastClickTime;

    TitleDoubleClickListener(ListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime < 400) {
            listView.setSelection(0);
        }
        lastClickTime = now;
    }
}
