package com.eltevio.dgc.activity;

import android.view.View;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.util.FileUtil;
import com.eltevio.dgc.util.PathUtil;

//清除录音缓存：播放过的语音存在缓存目录
class ClearVoiceCacheClickListener implements View.OnClickListener {

    final SettingActivity activity;

    ClearVoiceCacheClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FileUtil.delete(PathUtil.getCachePath());
        BaseFragmentActivity.showToast(activity, "录音缓存已清除");
    }
}
