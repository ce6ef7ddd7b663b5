package com.eltevio.dgc.activity;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * 关于应用（我的页“关于”连按五次，导航目标，无参数）
 */
public class AboutAppActivity extends BaseFragmentActivity {
    @Override
    protected void initLayout() {
    }
}
