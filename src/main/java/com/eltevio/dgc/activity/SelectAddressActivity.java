package com.eltevio.dgc.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

import selnotia.hjlly.R;

/**
 * 选地点（导航目标）：activity 说明从哪里来（channel）；没有地图，以 88 交回存着的定位 address、gps_lat、gps_lng，
 * 还没有定位时提示后返回
 */
public class SelectAddressActivity extends BaseFragmentActivity {
    @Override
    protected void initLayout() {
        SettingsPrefs prefs = SettingsPrefs.getInstance();
        if (TextUtils.isEmpty(prefs.getLatitude()) || TextUtils.isEmpty(prefs.getLongitude())) {
            showToast(this, getString(R.string.oc_no_saved_location));
        } else {
            setResult(88, new Intent().putExtra("address", prefs.getAddress()).putExtra("gps_lat", prefs.getLatitude())
                    .putExtra("gps_lng", prefs.getLongitude()));
        }
        finish();
    }
}
