/*
 * Shows follow state on a TextView in a lighter form. Followed hides the view entirely; not
 * followed shows it with BetterFlagStyle's cached theme-tinted drawable, the theme text colour and
 * the unfocus label from settings.
 */
package com.eltevio.xiaonei.flag;

import android.view.View;
import android.widget.TextView;

import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.mvp.view.FollowStateView;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

public class FlagStyle implements FollowStateView{
    private TextView textView;

    public FlagStyle(TextView textView){
        this.textView = textView;
    }
    @Override
    public void showFollowed() {
        textView.setText(SettingsPrefs.getInstance().getFocusBtnName());
        textView.setVisibility(View.GONE);
    }

    @Override
    public void showNotFollowed() {
        textView.setBackgroundDrawable(BetterFlagStyle.getFlagDrawable());
        textView.setTextColor(MainApplication.themeColor);
        textView.setText(SettingsPrefs.getInstance().getUnfocusBtnName());
        textView.setVisibility(View.VISIBLE);
    }
}
