package com.eltevio.dgc.mvp.view2;

import com.eltevio.dgc.adapter.PicSelectAdapter;
import com.eltevio.dgc.mvp.view.MessageView;

import selnotia.hjlly.R;

/**
 * Forwards one picture's upload progress into the selection adapter, keyed by the item id given at
 * construction, so each picture in the list keeps its own status text.
 */
public class PostPictureCallback implements MessageView {
    private String itemId;
    private PicSelectAdapter adapter;

    public PostPictureCallback(PicSelectAdapter adapter, String itemId) {
        this.adapter = adapter;
        this.itemId = itemId;
    }

    @Override
    public void onUploading(String message) {
        adapter.putUploadStatus(itemId, message);
    }

    @Override
    public void onUploadSuccess(String imageId, String message) {
        // The server message is ignored here and replaced by a fixed success string.
        adapter.putUploadStatus(itemId, adapter.getContext().getString(R.string.oc_pic_post_picture_upload_success));
        // Only success records an image id; failure leaves any earlier id in place.
        adapter.putImgId(itemId, imageId);
    }

    @Override
    public void onUploadFailure(String imageId, String message) {
        adapter.putUploadStatus(itemId, message);
    }
}
