package com.eltevio.dgc.activity;

import android.app.Activity;

/**
 * 启动页：会话无法恢复时回到这里重新登录
 */
public class SplashActivity extends Activity {
}
