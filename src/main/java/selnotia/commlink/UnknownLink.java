/*
 * Makes a clickable text link that shows an UnknownDialog with the link's info. It is built like
 * the other links, from a prototype through create.
 */
package selnotia.commlink;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import selnotia.util.AppLog;
import selnotia.widget.UnknownDialog;

public class UnknownLink extends BaseLink
{
	protected static String unknownLabel = "unkown";

	UnknownDialog dialog = null;
	
	public UnknownLink()
	{
		
	}
	
	public UnknownLink( TextView textView, LinkInfo info, int st, int end )
	{
		super( textView, info, st, end );
	}
	
	@Override
	public BaseLink create(TextView tv, LinkInfo info, int st, int end )
	{
		return new UnknownLink( tv, info, st, end );
	}

	@Override
	public String getLabel()
	{
		return this.unknownLabel;
	}
	
	@Override
	public void onClick( View v )
	{
		AppLog.log("CSUnkown-TAG", "into onClick!" );
		
		if( info == null || textView == null 
				|| ! (textView.getContext() instanceof Activity) )
			return;
		
		// The dialog is built on the first click with the info held then and reused afterwards. An
		// Activity context is required before it is shown.
		if( dialog == null )
			dialog = new UnknownDialog( textView.getContext(), info );
		dialog.show();
	}
}
