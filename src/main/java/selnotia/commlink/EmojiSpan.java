/*
 * A clickable span tied to an EmojiParser; a click only writes a log entry under the parser's tag.
 */
package selnotia.commlink;

import android.text.style.ClickableSpan;
import android.view.View;

import selnotia.util.AppLog;

class EmojiSpan extends ClickableSpan
{	
	final EmojiParser parser;
	
	EmojiSpan( EmojiParser parser )
	{
		this.parser = parser;
	}
	
	@Override
	public void onClick( View view )
	{
		AppLog.log( EmojiParser.tag, "into emoji onclick!" );
	}
}
