package com.eltevio.dgc;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.eltevio.app.AppBootstrap;
import com.eltevio.dgc.util.prefs.PostPrefs;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.netty.service.NotificationService;

import selnotia.commlink.ParserHub;
import selnotia.hjlly.R;

/**
 * 应用入口
 */
public class MainApplication extends Application {

    public static Context appContext;
    public static int themeColor;
    public static int launchFlag;

    private static MainApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        themeColor = getResources().getColor(R.color.oc_theme_color);
        AppBootstrap.init(this);
        SettingsPrefs.init(this);
        PostPrefs.init(this);
        ParserHub.initAll(this);
        startService(new Intent(this, NotificationService.class));
    }

    public static MainApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Context getContext() {
        return appContext;
    }
}
