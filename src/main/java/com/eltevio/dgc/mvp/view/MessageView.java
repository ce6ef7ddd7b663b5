package com.eltevio.dgc.mvp.view;

/**
 * Implemented by view that holds message
 */
public interface MessageView {
    /**
     * Upload callbacks, where success and failure both carry the imageId.
     */
    void onUploading(String msg);

    void onUploadSuccess(String imageId, String msg);

    void onUploadFailure(String imageId, String msg);
}
