package com.eltevio.dgc.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.eltevio.dgc.entity.api.PostsDetailsApi;

/**
 * 帖子的打赏区
 */
public class RewardLayout extends LinearLayout {

    public RewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPreClickData(PostsDetailsApi post) {
    }

    public void loadReward(String postId) {
    }
}
