/*
 * Emoji picker listener that inserts each selected emoji string into the text record through
 * insertText.
 */
package selnotia.widget;

class EmojiInsertListener implements EmojiInputLayout.EmojiSelectListener
{
    final AudioTextRecord owner;

    EmojiInsertListener( AudioTextRecord owner )
    {
        this.owner = owner;
    }

    @Override
    public void onEmojiSelected( String result )
    {
        owner.insertText( result );
    }
}
