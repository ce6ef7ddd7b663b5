/*
 * Click handler that opens a UserImgsPopWin for picking an already uploaded image. Its result
 * handler reaches the layout through this listener.
 */
package selnotia.widget;

import android.view.View;

class ImageUploadClickListener implements View.OnClickListener {
    final ImageUploadLayout layout;

    ImageUploadClickListener(ImageUploadLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        new UserImgsPopWin(layout.context).show(new ImageUploadResultHandler(ImageUploadClickListener.this));
    }
}
