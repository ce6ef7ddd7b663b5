package com.eltevio.dgc.activity;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * 登录页（导航目标，无参数）：登录服务不在本项目内
 */
public class LoginActivity extends BaseFragmentActivity {
    @Override
    protected void initLayout() {
    }
}
