/*
 * Receives the JSON reply of an upload and stores it on the layout. It then posts the layout's
 * update runnable, so the view refresh runs on that handler's thread.
 */
package selnotia.widget;

import org.json.JSONObject;

import selnotia.http.JsonCallback;

class ImageUploadJsonHandler implements JsonCallback{
    final ImageUploadLayout layout;

    ImageUploadJsonHandler(ImageUploadLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onResult(JSONObject jsonObj) {
        layout.jsonResult = jsonObj;
        layout.handler.post(layout.updateRunnable);
    }
}
