/*
 * Opens the user's level page in the in-app web view when the level panel is tapped.
 */
package com.eltevio.xiaonei.channel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.eltevio.dgc.activity.MoreInfoWebViewActivity;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.waychel.tools.log.Logger;

import selnotia.hjlly.R;

class LevelClickListener implements View.OnClickListener {
    final MeFragment fragment;

    LevelClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(view.getContext(), MoreInfoWebViewActivity.class);
        Bundle bundle = new Bundle();
        // The path carries the app id, the device/user id, the URI-encoded user name, the avatar
        // id and the current progress bar value. Encoding the name keeps spaces or slashes from
        // splitting the path.
        String url = "http://cs.levels.example/app/" + fragment.getString(R.string.ant_app_en_id)
                + "/level/" + SettingsPrefs.getInstance().getSUdid() + "/" + Uri.encode(SettingsPrefs.getInstance().getUserName())
                + "/" + SettingsPrefs.getInstance().getUserImgId() + "/" + fragment.progressBar.getProgress();
        Logger.info("level:" + url);
        bundle.putString("load_url", url);
        bundle.putString("title", "");
        // MoreInfoWebViewActivity receives the URL and an empty title inside a bundle stored under
        // the "data" extra.
        intent.putExtra("data", bundle);
        fragment.startActivity(intent);
    }
}
