/*
 * Base for clickable link handlers: an unbound instance is registered as a prototype, and its
 * create method returns a copy bound to a TextView, the parsed link data and the link's start and
 * end offsets, which onClick then works from.
 */
package selnotia.commlink;

import android.view.View;
import android.widget.TextView;

import selnotia.widget.CommTextView;

public abstract class BaseLink
{
	protected static String commTag = "COMM_CS";
	
	protected TextView textView = null;
	protected int startPos = -1;
	protected int endPos = -1;
	protected LinkInfo info = null;
	
	protected boolean directVisit = false;
	
	public abstract String getLabel();
	
	public abstract void onClick( View v );

	public abstract BaseLink create(TextView tv, LinkInfo info, int st, int end );
	
	public BaseLink()
	{
		textView = null;
		info = null;
		startPos = 0;
		endPos = 0;
	}
	
	public BaseLink( TextView textView, LinkInfo info, int st, int end )
	{
		this.textView = textView;
		this.info = info;
		this.startPos = st;
		this.endPos = end;
		
		if( textView != null 
				&& this.textView instanceof CommTextView )
		{
			// Only a CommTextView can turn on direct visiting; any other view leaves directVisit
			// false.
			if( ((CommTextView)this.textView).getDirectVisitCS() )
				this.directVisit = true;
		}
	}
	
}
