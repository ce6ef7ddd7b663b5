/*
 * Default widget result listener that only logs the success flag, message and image ID under the
 * widget's tag.
 */
package selnotia.widget;

import selnotia.util.AppLog;

class ImageUploadWidgetLogger implements  ImageUploadWidget.ImageUploadWidgetListener {
    final ImageUploadWidget widget;

    ImageUploadWidgetLogger(ImageUploadWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onWidgetResult(boolean bFlag, String msg, String imgId) {
        AppLog.log(widget.TAG, "bFlag:" + bFlag + " msg:" + msg + " img_id:" + imgId);
    }
}
