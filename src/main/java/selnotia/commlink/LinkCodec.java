package selnotia.commlink;

import java.util.regex.Pattern;

public class LinkCodec
{
	public static Pattern linkPattern()
	{
		StringBuilder builder = new StringBuilder( 100 );
		
		// The type is 1 to 20 characters with no dot, whitespace or certain punctuation,
		// optionally followed by dot-separated numeric ids; the content needs at least one
		// character and stays on one line.
		builder.append( "cs://[^\\[:#!'\\s\"?\\.]{1,20}(\\.[0-9]{1,20})*/.{1,}//" );
		
		return Pattern.compile( builder.toString() );
	}

	public static String encode( String s )
	{
		// Each slash becomes ./., so encoded content never holds two adjacent slashes and the
		// first // after the prefix ends the link; a/b encodes as a./.b.
		return s != null ? s.replace("/", "./.") : null;
	}
	
	public static String decode( String s )
	{
		String tmp = s != null 
				? s.replace("[/]", "/") 
				: null;
		return tmp != null ? tmp.replace("./.", "/") : null;
	}
	
	//format:cs://type[.id]/content//
	public static boolean parseInto( String s, LinkInfo info )
	{
		if( s == null || info == null )
			return false;

		try
		{
			int kind_point = s.indexOf( '.', "cs://".length() );
			int kind_slash = s.indexOf( '/', "cs://".length() );

			String content = s.substring( "cs://".length(), kind_slash );

			if( kind_point > 0 && kind_point < kind_slash )
			{
				int kind_mid = content.indexOf( '.' );

				info.type = content.substring( 0, kind_mid );
				info.id = content.substring( kind_mid+1, content.length() );
			}
			else
			{
				info.type = content;
				info.id = "-1";
			}

			info.content = s.substring(kind_slash+1, s.length() - "//".length() );
			info.content = decode(info.content);
			
			return true;
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}

		return false;
	}
	
	public static String build( LinkInfo info )
	{
		if( info == null || info.type == null 
				|| info.type.length() <= 0 
				|| info.id == null || info.id.length() <= 0 )
			return null;

		info.content = info.content == null ? "" : info.content;
		
		String link = null;
		if( info.id != null && !info.id.equals( "-1" ) )
			link = "cs://" + info.type + "." + info.id + "/" + encode( info.content ) +"//";
		else
			link = "cs://" + info.type  + "/" + encode( info.content ) +"//";

		LinkInfo checkInfo = new LinkInfo();
		// The round trip rejects fields that do not survive parsing, such as type a.b with id -1,
		// which reads back as type a and id b.
		if( ! parseInto( link, checkInfo ) )
			return null;

		if( info.id.equals( checkInfo.id ) 
				&& info.type.equals( checkInfo.type )
				&& info.content.equals( checkInfo.content ) )
			return link;
		else
			return null;
	}
	
	public static class LinkMatcher
	{
		boolean found = false;
		String text = null;
		String current = null;
		int pos = 0;
		int end = 0;
		
		Pattern pattern = null;
		
		public LinkMatcher( String text )
		{
			this.text = text;
			found = false;
			current = null;
			pos = 0;
			pattern = LinkCodec.linkPattern();
		}
		
		boolean findNext()
		{
			if( text == null )
				return false;
			
			if( found )
			{
				pos = end;
			}
		    
			while( true )
			{	
				if( pos >= text.length() )
					return false;
				
				//find link start:	
				int startpos = text.indexOf( "cs://" , pos );
				if(  startpos < 0 )
					return false;
				
				//find link end:
				int endpos = text.indexOf( "//", startpos + "cs://".length() );
				if( endpos < 0 )
					return false;
				
				//find link
				current = text.substring( startpos, endpos + "//".length() );				
				if ( current.matches( pattern.toString() ) )
				{
					pos = startpos;
					end = endpos + "//".length();
					return true;
				}
				else
				{
					pos = startpos + "cs://".length();
					continue;
				}				
			}
		}
		
		public boolean find()
		{
			found = findNext();
			return found;
		}
		
		public String getCurrent()
		{
			return current;
		}
		
		public int getStart()
		{
			return pos;
		}
		
		public int getEnd()
		{
			return end;
		}
		
		public static LinkMatcher create( String content )
		{
			return new LinkMatcher( content );
		}
	}
}
