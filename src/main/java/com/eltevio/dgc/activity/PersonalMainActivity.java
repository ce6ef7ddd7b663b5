package com.eltevio.dgc.activity;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * 个人主页（导航目标）：user_id；回复作者另带 name、tx_id
 */
public class PersonalMainActivity extends BaseFragmentActivity {
    @Override
    protected void initLayout() {
    }
}
