package selnotia.commlink;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import selnotia.util.AppLog;

import java.util.HashMap;
import java.util.regex.Pattern;

public class LinkManager
{
    public static String tag = "CSParserManager-TAG";
    
    Pattern pattern = null;
    
    //<type, Parser> map
    HashMap<String, BaseLink> handlers = new HashMap<String, BaseLink>();
    
    private Context context;
    
    public LinkManager( Context context )
    {
        this.context = context;
        this.pattern = LinkCodec.linkPattern();
    }
    
    public boolean register( BaseLink link )
    {
		if( link == null )
			return false;

		// A later handler with the same label replaces the earlier one.
		handlers.put( link.getLabel(), link );
		return true;
    }

    class LinkSpan extends ClickableSpan
    {
    	TextView view = null;
    	int start = 0;
    	int end = 0;
    	LinkInfo info = null;
		BaseLink link = null;
		
        public LinkSpan( TextView view, BaseLink link, LinkInfo info, int st, int end )
        {
        	this.view = view;
        	this.link = link;
        	this.info = info;
        	this.start = st;
        	this.end = end;
        }
        
        @Override
        public void onClick( View v )
        {
    		AppLog.log( tag, "is click! info:" + info + "\t" + link );
    		
    		// Each click goes to a fresh copy made by the registered handler's create, so the
    		// shared prototype holds no per-link state.
    		link.create( view, info, start, end ).onClick( v );
        }
    }
    
    public CharSequence linkify( TextView tv, CharSequence text )
    {
    	if( tv == null || text == null )
    		return "";
    	
    	String s = text.toString();
    	// Offsets from the matcher over s index this builder directly, since both hold the same
    	// characters.
    	SpannableStringBuilder span = new SpannableStringBuilder( text );

    	LinkCodec.LinkMatcher matcher = LinkCodec.LinkMatcher.create(s);

    	int num = 0;
    	while( matcher != null && matcher.find() )
    	{
    		String patString = matcher.getCurrent();
    		LinkInfo info = new LinkInfo();
    		if( LinkCodec.parseInto( patString, info ) )
    		{
    			BaseLink handler = handlers.get( info.type );
    			BaseLink link = handler != null ? handler 
    					: handlers.get( UnknownLink.unknownLabel );
   
				span.setSpan( new LinkSpan( tv, link, info, matcher.getStart(), matcher.getEnd() ),
						matcher.getStart(), matcher.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
				
				//set text size to small:
				span.setSpan( new AbsoluteSizeSpan( 
						(int)( (tv.getTextSize() / 6.0f * 5 ) + 0.5) ), 
						matcher.getStart(), 
						matcher.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
				
				num++;
    		}
		}
    	
    	return span;
    }
}
