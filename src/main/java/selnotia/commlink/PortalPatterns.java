/*
 * Builds the regular expression for portal markup such as [p:news id=42 c="hello" :p], with a name
 * of 1 to 20 characters, a numeric id and at most 200 content characters.
 */
package selnotia.commlink;

import java.util.regex.Pattern;

public class PortalPatterns
{
	public static Pattern portalPattern()
	{
		StringBuilder builder = new StringBuilder( 100 );
		
		builder.append( "\\[p:" );
		builder.append( "[^\\[:#!'\\s\"?\\.]{1,20}" );
		builder.append( " id=[0-9]{1,20}" );
		builder.append( " c=\"" );
		builder.append( ".{0,200}" );
		builder.append( "\" " );
		builder.append( ":p\\]" );
		return Pattern.compile( builder.toString() );
	}
}
