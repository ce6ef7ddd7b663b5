package com.eltevio.dgc.mvp.view2;

import com.eltevio.dgc.adapter.PicSelectAdapter;
import com.eltevio.dgc.mvp.view.MessageView;

import selnotia.hjlly.R;

public class PostPictureCallback implements MessageView {
    private String itemId;
    private PicSelectAdapter adapter;

    public PostPictureCallback(PicSelectAdapter adapter, String itemId) {
        this.adapter = adapter;
        this.itemId = itemId;
    }

    @Override
    public void showError(String message) {
        adapter.putUploadStatus(itemId, message);
    }

    @Override
    public void showDialog(String imageId, String message) {
        adapter.putUploadStatus(itemId, adapter.getContext().getString(R.string.oc_pic_post_picture_upload_success));
        adapter.putImgId(itemId, imageId);
    }

    @Override
    public void showToast(String imageId, String message) {
        adapter.putUploadStatus(itemId, message);
    }
}
