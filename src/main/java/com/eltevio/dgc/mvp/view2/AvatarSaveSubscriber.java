/*
 * Handles the server reply to an avatar change. On success it stores the new image id in settings
 * and shows a toast. It then schedules two delayed main-thread actions: an avatar reload, skipped
 * when the context is PersonalMainActivity, and a login-status event. On an unsuccessful result or
 * an API error it only shows a toast with the message.
 */
package com.eltevio.dgc.mvp.view2;

import android.widget.Toast;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.activity.PersonalMainActivity;
import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

import java.util.concurrent.TimeUnit;

class AvatarSaveSubscriber extends ApiSubscriber<ResultApi> {
    final ProfileAvatarCallback owner;
    final String imageId;

    AvatarSaveSubscriber(ProfileAvatarCallback owner, String imageId) {
        this.owner = owner;
        this.imageId = imageId;
    }

    @Override
    public void onNext(ResultApi resultApi) {
        handleResult(resultApi);
    }

    @Override
    protected void onError(ApiException exception) {
        Toast.makeText(owner.context, "头像设置失败，原因：" + exception.getErrorMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCompleted() {}

    /**
     * Both delayed actions read owner and imageId back through this subscriber, so the reload at
     * 800 ms shows the same id just saved to settings. The event follows at 1500 ms.
     */
    public void handleResult(ResultApi result) {
        if (result.isRet()) {
            SettingsPrefs.getInstance().setUserImgId(imageId);
            com.waychel.tools.log.Logger.debug("img_id:" + imageId);
            if (!(owner.context instanceof PersonalMainActivity)) {
                rx.android.schedulers.AndroidSchedulers.mainThread().createWorker().schedule(new LoadAvatarAction(this), 800, TimeUnit.MILLISECONDS);
            }
            Toast.makeText(owner.context, "头像设置成功", Toast.LENGTH_SHORT).show();
            rx.android.schedulers.AndroidSchedulers.mainThread().createWorker().schedule(new PostLoginEventAction(this), 1500, TimeUnit.MILLISECONDS);
        } else {
            Toast.makeText(owner.context, "头像修改失败:" + result.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
