package com.eltevio.xiaonei.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 广场顶部标签栏
 */
public class DiscoverSquareTopTabLayout extends ChannelTopTabLayout {

    public DiscoverSquareTopTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
