/*
 * Upload view for CoverStepFragment's picture upload. Each callback keeps the AvatarUploadView
 * behaviour and then logs the message.
 */
package com.eltevio.dgc.fragment.channel;

import android.content.Context;
import android.widget.ImageView;

import com.eltevio.dgc.mvp.view2.AvatarUploadView;
import com.waychel.tools.log.Logger;

class PicUploadCallback extends AvatarUploadView {

    final CoverStepFragment fragment;

    PicUploadCallback(CoverStepFragment fragment, Context context, ImageView imageView) {
        super(context, imageView);
        this.fragment = fragment;
    }

    @Override
    public void onUploadSuccess(String imageId, String msg) {
        super.onUploadSuccess(imageId, msg);
        // A successful upload marks the fragment's next button as selected.
        fragment.nextButton.setSelected(true);
        Logger.info("uploadSuccess==" + msg);
    }

    @Override
    public void onUploading(String msg) {
        super.onUploading(msg);
        Logger.info("uploading==" + msg);
    }

    @Override
    public void onUploadFailure(String imageId, String msg) {
        super.onUploadFailure(imageId, msg);
        Logger.info("上传失败==" + msg);
    }

}
