package com.eltevio.dgc;

import android.content.Intent;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

import selnotia.hjlly.R;
import selnotia.lbbs.LbbsPostViewActivity;

/**
 * 主界面
 */
public class MainActivity extends BaseFragmentActivity {

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initData() {
        openPost(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openPost(intent);
    }

    /**
     * 从链接打开帖子：START_POSTS_DETAILS_ACTIVITY、post_id
     */
    private void openPost(Intent intent) {
        if (intent.getBooleanExtra("START_POSTS_DETAILS_ACTIVITY", false)) {
            startActivity(new Intent(this, LbbsPostViewActivity.class).putExtra("post_id", intent.getStringExtra("post_id")));
        }
    }
}
