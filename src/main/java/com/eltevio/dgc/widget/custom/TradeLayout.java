package com.eltevio.dgc.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.eltevio.dgc.entity.api.PostsDetailsApi;

/**
 * 交易帖子的价格和已售数量
 */
public class TradeLayout extends TextView {

    public TradeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPreClickData(PostsDetailsApi post) {
        setText("¥" + post.getPay_value() + "  " + post.getPay_num());
    }
}
