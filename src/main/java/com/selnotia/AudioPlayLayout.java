package com.selnotia;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 语音条，可带“分享到圈子”的监听
 */
public class AudioPlayLayout extends com.eltevio.dgc.widget.custom.AudioPlayLayout {
    boolean shareVisible;
    CSShareLayout.CSShareListener shareListener;

    public AudioPlayLayout(Context context) {
        super(context);
    }

    public AudioPlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShareVisiable(boolean visible) {
        shareVisible = visible;
    }

    public void setShareFromCSListener(CSShareLayout.CSShareListener listener) {
        shareListener = listener;
    }
}
