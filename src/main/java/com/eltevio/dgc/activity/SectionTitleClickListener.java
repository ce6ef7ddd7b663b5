package com.eltevio.dgc.activity;

import android.view.View;

/**
 * 频道主页标题栏：返回、最热/最新、发图片帖
 */
class SectionTitleClickListener implements View.OnClickListener {
    final SectionMainActivity activity;

    SectionTitleClickListener(SectionMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v == activity.titleLayout.getLeftBtn()) {
            activity.finish();
        } else if (v == activity.postButton) {
            activity.picturePage.startPost();
        } else {
            activity.sortPosts();
        }
    }
}
