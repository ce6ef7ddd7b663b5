package com.eltevio.dgc.activity;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * 发图片帖（导航目标）：kind_id 为频道，activity_action 为 2
 */
public class PicPostActivity extends BaseFragmentActivity {
    String kindId;
    int activityAction;

    @Override
    protected void initLayout() {
        kindId = getIntent().getStringExtra("kind_id");
        activityAction = getIntent().getIntExtra("activity_action", 0);
    }
}
