package com.eltevio.dgc.activity;

import android.content.Intent;
import android.view.View;

import selnotia.hjlly.R;

//分享应用到其他应用
class ShareClickListener implements View.OnClickListener {

    final SettingActivity activity;

    ShareClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.oc_setting_share_text));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.oc_me_more_platform)));
    }
}
