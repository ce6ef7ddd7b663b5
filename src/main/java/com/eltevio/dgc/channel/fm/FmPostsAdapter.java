package com.eltevio.dgc.channel.fm;

import android.content.Context;

import com.eltevio.dgc.adapter.WaterfallAdapter;

/**
 * 电台帖子卡片
 */
public class FmPostsAdapter extends WaterfallAdapter {
    public FmPostsAdapter(Context context) {
        super(context);
    }
}
