/*
 * Click handler that starts the image upload through its ImageUploadLayout's startUpload.
 */
package selnotia.widget;

import android.view.View;

class UploadClickListener implements View.OnClickListener{
    final ImageUploadLayout layout;

    UploadClickListener(ImageUploadLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.startUpload();
    }
}
