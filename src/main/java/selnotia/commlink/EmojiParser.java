/*
 * Turns emoji codes in text into inline images. The constructor pairs each title from the emoji
 * string array resource with the drawable id at the same index of EmojiInputLayout.emojiImgs and
 * compiles the code pattern. applyEmojis then finds each code, looks its name up in that map and
 * covers the code with an image span and a click span.
 */
package selnotia.commlink;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import selnotia.hjlly.R;
import selnotia.widget.EmojiInputLayout;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiParser
{
    public static String tag = "EmojiParser-TAG";

    /**
     * Image side length as a multiple of the text size; because it is static, changing it affects
     * every parser.
     */
    public static double scale = 1.5;
    
    private Context context;
    
    private String[] titles;
    
    private Pattern pattern;
    
    public HashMap<String, Integer> emojiIds;

	public EmojiParser( Context context )
	{
		this.context = context;

		titles = this.context.getResources().getStringArray( R.array.emoji_titles );

		emojiIds = buildEmojiMap();
		pattern = buildPattern();
	}
	
    private HashMap<String, Integer> buildEmojiMap()
    {
    	HashMap<String, Integer> ids = new HashMap<String, Integer>( titles.length );
    	
    	for( int i=0; i<titles.length; i++ )
    	{
    		try
    		{
        		// If emojiImgs is shorter than the titles, this throws for the extra indexes,
        		// which are then left out of the map.
        		int id = EmojiInputLayout.emojiImgs[i];
        		ids.put( titles[i], id );
    		}
    		catch( Exception e )
    		{
    			e.printStackTrace();
    		}
    	}
    	return ids;
    }
    
    private Pattern buildPattern()
    {
        // Matches an f and three digits in brackets, where the first digit is 0 or 1, for example
        // [f012].
        return Pattern.compile( "\\[f[0-1][0-9][0-9]\\]" );
    }
    
    //text will not be changed by this method
    public CharSequence applyEmojis( CharSequence text, int textSize )
    {
		// For textSize 20: 20*1.5+1.5 = 31.5, truncated to 31 pixels.
		int imgSize = (int)( textSize*scale + 1.5 );

    	if( text == null )
    		return "";

    	SpannableStringBuilder span = new SpannableStringBuilder( text );
    	
        Matcher matcher = pattern.matcher( text );
        
        while( matcher != null && matcher.find() )
        {
        	String pat = matcher.group();
        	
        	// Strips the brackets, so [f012] is looked up as f012; codes whose name has no entry
        	// stay plain text.
        	String emojiName = pat.substring( 1, pat.length()-1 );

        	Integer id = emojiIds.get(emojiName);
        	
        	if( id == null  ) 
        		continue;
            
    		Drawable emojiImage = context.getResources().getDrawable( id );
    		
    		if( emojiImage != null )
    		{
    			emojiImage.setBounds( 0, 0, imgSize, imgSize );
    		}
    		
    		//set emoji span
            span.setSpan
        	(
        		new ImageSpan( emojiImage ), 
        		matcher.start(), matcher.end(), 
        		Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            
            //set click span 
            span.setSpan 
            (
            	new EmojiSpan( this ), 
            	matcher.start(), matcher.end(),
            	Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        
        return span;
    }
}
