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
    public void onUploading(String message) {}

    @Override
    public void onUploadSuccess(String imageId, String message) {
        startUpload(imageId);
    }

    @Override
    public void onUploadFailure(String imageId, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    private void startUpload(String img_id) {
        if (context != null) {
            String app_key = SettingsPrefs.getInstance().getSUdid();
            ApiClient.getApiService().saveTxImageId(app_key, img_id).compose(RxSchedulers.<ResultApi>applySchedulers()).subscribe(new AvatarSaveSubscriber(this, img_id));
        }
    }
}
