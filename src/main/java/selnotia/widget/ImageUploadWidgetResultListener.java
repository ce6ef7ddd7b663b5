/*
 * Passes the upload layout's result on to the widget. On success it stores the image ID, dismisses
 * the widget dialog, notifies the widget's listener and runs onUploadSuccess. On failure it only
 * shows a toast with the message.
 */
package selnotia.widget;

import android.widget.Toast;

class ImageUploadWidgetResultListener implements ImageUploadLayout.UploadResultListener {
    final ImageUploadWidget widget;

    ImageUploadWidgetResultListener(ImageUploadWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onUploadResult(boolean bFlag, String msg, String imgId) {
        if (bFlag) {
            widget.imgId = imgId;
            widget.dialog.dismiss();
            widget.listener.onWidgetResult(bFlag, msg, imgId);
            if (bFlag) {
                widget.onUploadSuccess();
            }
        } else {
            Toast.makeText(widget.context, "图片上传失败！" + msg, Toast.LENGTH_SHORT).show();
        }
    }
}
