/*
 * Click handler that starts choosing a photo from the gallery through its ImageUploadLayout.
 */
package selnotia.widget;

import android.view.View;

class PhotoPickClickListener implements View.OnClickListener{
    final ImageUploadLayout layout;

    PhotoPickClickListener(ImageUploadLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.pickFromGallery();
    }
}
