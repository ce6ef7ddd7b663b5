/*
 * Turns an image upload result into inline text. On success the formatted image tag is inserted
 * with a space on each side to keep it apart from neighbouring text, and the image parser is
 * attached to the input view. A failure is only logged with its message.
 */
package selnotia.widget;

import selnotia.util.AppLog;

import selnotia.commlink.ImageTagFormat;
import selnotia.commlink.ParserHub;

class ImageUploadListener implements ImageUploadWidget.ImageUploadWidgetListener
{
    final AudioTextRecord owner;

    ImageUploadListener( AudioTextRecord owner )
    {
        this.owner = owner;
    }

    @Override
    public void onWidgetResult( boolean bFlag, String msg, String imgUrl )
    {
        if( bFlag )
        {
            String imgTag = " " + ImageTagFormat.format( imgUrl ) + " ";

            owner.insertText( imgTag );
            ParserHub.imageParser.attach( owner.inputView );
        }
        else
        {
            AppLog.log( AudioTextRecord.TAG, "send img failed:" + msg );
        }
    }
}
