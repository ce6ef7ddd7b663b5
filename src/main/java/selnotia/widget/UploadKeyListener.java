/*
 * Key handler on the upload dialog. A back press dismisses the dialog and removes the pending
 * resetTask from the layout's handler, so that reset no longer runs later. It returns false, so
 * the key still propagates.
 */
package selnotia.widget;

import android.view.KeyEvent;
import android.view.View;

class UploadKeyListener implements View.OnKeyListener {
    final ImageUploadLayout layout;

    UploadKeyListener(ImageUploadLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                layout.uploadDialog.dismiss();
                layout.handler.removeCallbacks(layout.resetTask);
            }
        }
        return false;
    }
}
