/*
 * Opens the system Wi-Fi settings when HomeHotFragment's network-error header is tapped; if
 * starting the activity throws, for example when nothing handles the intent, a toast shows the
 * error instead.
 */
package com.eltevio.xiaonei.channel;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import selnotia.hjlly.R;

class WifiSettingsClickListener implements View.OnClickListener{
    final HomeHotFragment outer;

    WifiSettingsClickListener(HomeHotFragment outer){
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        try {
            outer.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } catch (Exception e) {
            outer.showToast(outer.getResources().getString(R.string.oc_start_activity_error) + ":" + e);
        }
    }
}
