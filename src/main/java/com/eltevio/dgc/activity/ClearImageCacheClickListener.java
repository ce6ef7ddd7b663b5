package com.eltevio.dgc.activity;

import android.view.View;

import com.bumptech.glide.Glide;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

//清除图片缓存：内存缓存在界面线程，磁盘缓存在后台线程
class ClearImageCacheClickListener implements View.OnClickListener, Runnable {

    final SettingActivity activity;

    ClearImageCacheClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Glide.get(activity).clearMemory();
        new Thread(this).start();
        BaseFragmentActivity.showToast(activity, "图片缓存已清除");
    }

    @Override
    public void run() {
        Glide.get(activity).clearDiskCache();
    }
}
