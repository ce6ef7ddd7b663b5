package com.eltevio.dgc.mvp.view2;

import android.content.Context;
import android.widget.ImageView;
import android.widget.Toast;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.dgc.mvp.view.MessageView;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

public class ProfileAvatarCallback implements MessageView {

    Context context;
    ImageView avatarView;

    public ProfileAvatarCallback(Context context, ImageView avatarView) {
        this.context = context;
        this.avatarView = avatarView;
    }

    @Override
    public void showError(String message) {}

    @Override
    public void showDialog(String fid, String message) {
        startUpload(fid);
    }

    @Override
    public void showToast(String img_id, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    private void startUpload(String img_id) {
        if (context != null) {
            String app_key = SettingsPrefs.getInstance().getSUdid();
            ApiClient.getApiService().saveTxImageId(app_key, img_id).compose(RxSchedulers.<ResultApi>applySchedulers()).subscribe(new AvatarSaveSubscriber(this, img_id));
        }
    }
}
