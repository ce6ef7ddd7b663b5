/*
 * Retry click handler that starts the gallery pick again through pickFromGallery, the same call
 * PhotoPickClickListener makes.
 */
package selnotia.widget;

import android.view.View;

class PhotoPickRetryClickListener implements View.OnClickListener{
    final ImageUploadLayout layout;

    PhotoPickRetryClickListener(ImageUploadLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.pickFromGallery();
    }
}
