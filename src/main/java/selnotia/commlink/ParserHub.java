package selnotia.commlink;

import android.content.Context;

public class ParserHub
{
	public static EmojiParser emojiParser = null;
	public static AudioSpanParser wParser = null;
	public static ImageTagFormat sParser = null;
	
	public static PortalParser rParser  = null;

	public static LinkManager linkManager = null;

	public static void initAll( Context context )
	{
		if( emojiParser == null
			|| sParser == null 
			|| rParser == null )
		{
			emojiParser = new EmojiParser( context.getApplicationContext() );
			sParser = new ImageTagFormat( context.getApplicationContext() );
			wParser = new AudioSpanParser( context.getApplicationContext() );
			rParser = new PortalParser( context.getApplicationContext() );
			
			linkManager = new LinkManager( context.getApplicationContext() );
			linkManager.register( new PostLink() );
			linkManager.register( new SectionLink() );
			linkManager.register( new CircleLink() );
			linkManager.register( new HomePageLink() );
			linkManager.register( new MessageLink() );
			linkManager.register( new CommFuncLink() );
			linkManager.register( new AudioLink() );
			linkManager.register( new UnknownLink() );	
			
			PageLink.initMaps();
			linkManager.register( new PageLink() );
		}
	}
}
