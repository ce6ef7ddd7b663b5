/*
 * Stores the upload's JSON result on the record layout, then posts the layout's reset task through
 * its handler to reset the views.
 */
package selnotia.widget;

import org.json.JSONObject;

import selnotia.http.JsonCallback;

class AudioUploadCallback implements JsonCallback
{
    final AudioRecordLayout owner;

    AudioUploadCallback( AudioRecordLayout owner )
    {
        this.owner = owner;
    }

    @Override
    public void onResult( JSONObject jsonObject )
    {
        owner.uploadResult = jsonObject;

        owner.handler.post( owner.resetTask );
    }
}
