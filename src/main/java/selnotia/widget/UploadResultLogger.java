/*
 * Default upload result listener that only logs the success flag, message and image ID under the
 * layout's tag.
 */
package selnotia.widget;

import selnotia.util.AppLog;

class UploadResultLogger implements ImageUploadLayout.UploadResultListener{
    final ImageUploadLayout layout;

    UploadResultLogger(ImageUploadLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onUploadResult(boolean bFlag, String msg, String imgId) {
        AppLog.log(ImageUploadLayout.TAG, "upload ret:\nbRet:" + bFlag + " msg:" + msg + "\nimg_id:" + imgId);
    }
}
