package com.eltevio.dgc.util.share;

import android.app.Activity;
import android.widget.Toast;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import selnotia.hjlly.R;
import selnotia.lbbs.LbbsPostViewActivity;

/**
 * 分享结果：帖子分享成功后领取分享积分，失败时提示
 */
public class ShareCallback implements PlatformActionListener {
    final Activity activity;

    public ShareCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        if (activity instanceof LbbsPostViewActivity) {
            ((LbbsPostViewActivity) activity).claimSharePoints();
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        Toast.makeText(activity, R.string.oc_me_share_fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(Platform platform, int action) {
    }
}
