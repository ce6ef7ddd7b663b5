/*
 * Holds the app-wide parsers and link manager, which initAll creates from the application context;
 * initAll also registers the link handlers.
 */
package selnotia.commlink;

import android.content.Context;

public class ParserHub
{
	public static EmojiParser emojiParser = null;
	public static AudioSpanParser audioParser = null;
	public static ImageTagFormat imageParser = null;
	
	public static PortalParser portalParser  = null;

	public static LinkManager linkManager = null;

	public static void initAll( Context context )
	{
		// Only these three fields decide whether to rebuild, so a second call after a successful
		// one does nothing.
		if( emojiParser == null
			|| imageParser == null 
			|| portalParser == null )
		{
			emojiParser = new EmojiParser( context.getApplicationContext() );
			imageParser = new ImageTagFormat( context.getApplicationContext() );
			audioParser = new AudioSpanParser( context.getApplicationContext() );
			portalParser = new PortalParser( context.getApplicationContext() );
			
			linkManager = new LinkManager( context.getApplicationContext() );
			linkManager.register( new PostLink() );
			linkManager.register( new SectionLink() );
			linkManager.register( new CircleLink() );
			linkManager.register( new HomePageLink() );
			linkManager.register( new MessageLink() );
			linkManager.register( new CommFuncLink() );
			linkManager.register( new AudioLink() );
			linkManager.register( new UnknownLink() );	
			
			// The page tables are filled before the PageLink prototype is registered, and
			// UnknownLink is registered so that linkify's fallback lookup finds a handler.
			PageLink.initMaps();
			linkManager.register( new PageLink() );
		}
	}
}
