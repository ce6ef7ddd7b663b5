package com.eltevio.dgc.activity;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * 选地点（导航目标）：activity 说明从哪里来（channel）；选好后以 88 返回 address、gps_lat、gps_lng
 */
public class SelectAddressActivity extends BaseFragmentActivity {
    @Override
    protected void initLayout() {
    }
}
