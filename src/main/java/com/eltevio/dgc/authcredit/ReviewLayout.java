package com.eltevio.dgc.authcredit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.eltevio.dgc.entity.api.PostsDetailsApi;

/**
 * 认证帖子的审核状态
 */
public class ReviewLayout extends TextView {

    public ReviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPreClickData(PostsDetailsApi post) {
        setText(post.getAuth_status());
    }
}
