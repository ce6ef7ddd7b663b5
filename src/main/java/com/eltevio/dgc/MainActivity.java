package com.eltevio.dgc;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

import selnotia.hjlly.R;

/**
 * 主界面
 */
public class MainActivity extends BaseFragmentActivity {

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_main);
    }
}
