package com.eltevio.xiaonei.flag;

import android.view.View;
import android.widget.TextView;

import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.mvp.view.AccessoryCallback;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

public class FlagStyle implements AccessoryCallback{
    private TextView textView;

    public FlagStyle(TextView textView){
        this.textView = textView;
    }
    @Override
    public void onStart() {
        textView.setText(SettingsPrefs.getInstance().getFocusBtnName());
        textView.setVisibility(View.GONE);
    }

    @Override
    public void onFinish() {
        textView.setBackgroundDrawable(BetterFlagStyle.getFlagDrawable());
        textView.setTextColor(MainApplication.themeColor);
        textView.setText(SettingsPrefs.getInstance().getUnfocusBtnName());
        textView.setVisibility(View.VISIBLE);
    }
}
