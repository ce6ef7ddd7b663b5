package com.eltevio.dgc.channel.date;

import android.content.Context;

import com.eltevio.xiaonei.adapter.CirclePostsAdapter;

/**
 * 附近的帖子
 */
public class DatePostsAdapter extends CirclePostsAdapter {
    public DatePostsAdapter(Context context) {
        super(context);
    }
}
