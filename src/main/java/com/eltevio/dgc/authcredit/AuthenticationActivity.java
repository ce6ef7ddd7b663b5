package com.eltevio.dgc.authcredit;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * 认证（导航目标）：认证频道的概要里点创建时从这里以 110 打开 CreateSectionActivity（from 为本类名）
 */
public class AuthenticationActivity extends BaseFragmentActivity {

    @Override
    protected void initLayout() {
    }
}
