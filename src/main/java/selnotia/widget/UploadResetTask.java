/*
 * Runnable that clears the layout's pendingReset flag and then resets the upload through
 * resetUpload.
 */
package selnotia.widget;

class UploadResetTask implements Runnable {
    final ImageUploadLayout layout;

    UploadResetTask(ImageUploadLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.pendingReset = false;
        layout.resetUpload();
    }
}
