package com.eltevio.dgc.activity;

import android.os.Bundle;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.fragment.SuperLinkFragment;

/**
 * 网页：data 中的 load_url、title，网页放在 SuperLinkFragment 里（显示标题栏）
 */
public class MoreInfoWebViewActivity extends BaseFragmentActivity {
    String loadUrl;
    String title;
    SuperLinkFragment webFragment;

    @Override
    protected void initLayout() {
        Bundle data = getIntent().getBundleExtra("data");
        loadUrl = data == null ? null : data.getString("load_url");
        title = data == null ? null : data.getString("title");
    }

    @Override
    protected void initViews() {
        webFragment = (SuperLinkFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (webFragment != null) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("super_link_key", loadUrl);
        args.putString("super_link_show_title", "1");
        args.putString("super_link_title", title);
        webFragment = new SuperLinkFragment();
        webFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, webFragment).commit();
    }

    @Override
    public void onBackPressed() {
        if (!webFragment.handleBack()) {
            super.onBackPressed();
        }
    }
}
