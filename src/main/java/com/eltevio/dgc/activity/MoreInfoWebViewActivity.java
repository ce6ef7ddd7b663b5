package com.eltevio.dgc.activity;

import android.os.Bundle;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * 网页：data 中的 load_url、title（网页内容随网页功能加入）
 */
public class MoreInfoWebViewActivity extends BaseFragmentActivity {
    String loadUrl;

    @Override
    protected void initLayout() {
        Bundle data = getIntent().getBundleExtra("data");
        loadUrl = data == null ? null : data.getString("load_url");
    }
}
