package com.eltevio.xiaonei.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 首页顶部标签栏
 */
public class MainTopTabLayout extends ChannelTopTabLayout {

    public MainTopTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
