package com.eltevio.dgc.activity;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * 个人资料（导航目标，无参数）
 */
public class PersonalInfoActivity extends BaseFragmentActivity {
    @Override
    protected void initLayout() {
    }
}
