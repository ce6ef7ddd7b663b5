package com.eltevio.dgc.mvp.view2;

import android.content.Context;
import android.widget.ImageView;
import android.widget.Toast;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.dgc.mvp.view.MessageView;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

/**
 * Handles an avatar upload whose result is saved to the account. Nothing happens while uploading,
 * success sends the new image id to the server, and failure shows the message as a toast.
 */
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
        saveAvatar(imageId);
    }

    @Override
    public void onUploadFailure(String imageId, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The save call pairs the id from SettingsPrefs with the new image id. RxSchedulers sets its
     * threads, and AvatarSaveSubscriber receives this callback and the image id to handle the
     * reply.
     */
    private void saveAvatar(String imageId) {
        // Without a context nothing is sent.
        if (context != null) {
            ApiClient.getApiService().saveTxImageId(SettingsPrefs.getInstance().getSUdid(), imageId).compose(RxSchedulers.<ResultApi>applySchedulers()).subscribe(new AvatarSaveSubscriber(this, imageId));
        }
    }
}
