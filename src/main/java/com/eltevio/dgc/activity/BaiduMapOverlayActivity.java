package com.eltevio.dgc.activity;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * 地图位置（导航目标）：loc_addr、gps_lng、gps_lat；地图服务不在本项目内
 */
public class BaiduMapOverlayActivity extends BaseFragmentActivity {
    @Override
    protected void initLayout() {
    }
}
