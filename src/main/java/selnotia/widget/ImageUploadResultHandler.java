/*
 * Receives the pick made in UserImgsPopWin. On success it marks the layout as no longer uploading,
 * stores the image ID, shows a toast with that ID and reports success with the ID to the layout's
 * result listener.
 */
package selnotia.widget;

import android.widget.Toast;

class ImageUploadResultHandler implements UserImgsPopWin.ImgPickListener {
    final ImageUploadClickListener parent;


    ImageUploadResultHandler(ImageUploadClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(boolean bRet, String msg, String img_id) {
        // A failed pick is ignored: no state changes and no listener call.
        if (bRet == true) {
            parent.layout.setUploading(false);
            parent.layout.imgId = img_id;
            Toast.makeText(parent.layout.context, "选择已经上传图片,图片ID：" + parent.layout.imgId, Toast.LENGTH_SHORT)
                    .show();
            parent.layout.resultListener.onUploadResult(true, "success", parent.layout.imgId);
        }
    }
}
