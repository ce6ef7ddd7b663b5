/*
 * Click handler that shows the image picker of the ImageUploadWidget it holds.
 */
package selnotia.widget;

import android.view.View;

class ImageUploadWidgetClickListener implements View.OnClickListener {

    final ImageUploadWidget widget;

    ImageUploadWidgetClickListener(ImageUploadWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View v) {
        widget.showPicker();
    }
}
