package com.eltevio.xiaonei.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltevio.dgc.MainApplication;

import java.util.List;

/**
 * 帖子标记标签（顶、精、热）
 */
public class OCPostsFlagLayout extends LinearLayout {

    public OCPostsFlagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFlag(List<String> flags) {
        removeAllViews();
        for (String flag : flags) {
            TextView flagView = new TextView(getContext());
            flagView.setText(flag);
            flagView.setTextColor(MainApplication.themeColor);
            addView(flagView);
        }
        setVisibility(flags.isEmpty() ? GONE : VISIBLE);
    }
}
