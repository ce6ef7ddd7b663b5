/*
 * Click handler that asks ImageUploadLayout for its crop intent and starts it under request code
 * 3021, so the activity's result handler can match the reply.
 */
package selnotia.widget;

import android.content.Intent;
import android.view.View;

class CropClickListener implements View.OnClickListener {
    final ImageUploadLayout layout;

    CropClickListener(ImageUploadLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = layout.getImageCutIntent();
        layout.activity.startActivityForResult(intent, 3021);
    }
}
