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
    public void showDialog(String title, String msg) {
        super.showDialog(title, msg);
        fragment.nextButton.setSelected(true);
        Logger.info("uploadSuccess==" + msg);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        Logger.info("uploading==" + msg);
    }

    @Override
    public void showToast(String type, String msg) {
        super.showToast(type, msg);
        Logger.info("上传失败==" + msg);
    }

}
