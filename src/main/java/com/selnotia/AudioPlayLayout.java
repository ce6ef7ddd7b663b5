package com.selnotia;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 语音条；“分享到圈子”的开关和监听（CSShareListener没有方法）在这条语音条上没有可显示的内容
 */
public class AudioPlayLayout extends com.eltevio.dgc.widget.custom.AudioPlayLayout {
    public AudioPlayLayout(Context context) {
        super(context);
    }

    public AudioPlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShareVisiable(boolean visible) {
    }

    public void setShareFromCSListener(CSShareLayout.CSShareListener listener) {
    }
}
