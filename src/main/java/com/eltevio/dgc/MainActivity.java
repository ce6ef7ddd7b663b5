package com.eltevio.dgc;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import selnotia.hjlly.R;

/**
 * 主界面
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
