/*
 * Shows an avatar upload's progress. A loading dialog opens as soon as the object is built, and
 * success closes it and loads the uploaded image into the avatar view from its id. Failure clears
 * the stored id and puts back a default picture.
 */
package com.eltevio.dgc.mvp.view2;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.mvp.view.MessageView;
import com.eltevio.dgc.widget.custom.LoadingDialog;

import selnotia.hjlly.R;

public class AvatarUploadView implements MessageView {
    private Context context;
    private ImageView avatarView;
    private LoadingDialog progressDialog;

    public AvatarUploadView(Context context, ImageView avatarView) {
        this.context = context;
        this.avatarView = avatarView;
        this.progressDialog = new LoadingDialog(context);
        // The dialog is shown at construction, so build this object only when an upload is about
        // to start.
        progressDialog.showLoading(context.getString(R.string.oc_me_uploading_pictures));
    }

    @Override
    public void onUploading(String message) {
        progressDialog.showLoading(message);
    }

    @Override
    public void onUploadSuccess(String imageId, String msg) {
        progressDialog.dismiss();
        // The image id is kept on the view under tag_img_id, so later code can read which upload
        // it shows.
        avatarView.setTag(R.id.tag_img_id, imageId);
        String url_logo = ImageUrlUtil.getImageUrl(context, R.string.comm_cut_img_url, imageId);
        // The image is loaded center-cropped, with all versions cached on disk.
        Glide.with(context).load(url_logo).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(avatarView);
    }

    @Override
    public void onUploadFailure(String imageId, String msg) {
        // Clearing the tag makes a later read see null instead of an id from an earlier success.
        avatarView.setTag(R.id.tag_img_id, null);
        // The dialog is not dismissed here; it switches to showing the failure message.
        progressDialog.showMessage(msg);
        avatarView.setImageDrawable(context.getResources().getDrawable(R.drawable.section_channel_logo));
    }
}
