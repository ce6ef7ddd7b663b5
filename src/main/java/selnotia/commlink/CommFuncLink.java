/*
 * Defines a clickable text link with its own label, built through the same prototype create call
 * as the other links. Its click handler logs, then checks that info, a text view and an Activity
 * context are all present.
 */
package selnotia.commlink;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import selnotia.util.AppLog;

public class CommFuncLink extends BaseLink
{
	protected static String commFuncLabel = "常用功能";
	
	public CommFuncLink()
	{
		
	}
	
	public CommFuncLink( TextView textView, LinkInfo info, int st, int end )
	{
		super( textView, info, st, end );
	}
	
	@Override
	public BaseLink create(TextView tv, LinkInfo info, int st, int end )
	{
		return new CommFuncLink( tv, info, st, end );
	}

	@Override
	public String getLabel()
	{
		return this.commFuncLabel;
	}
	
	@Override
	public void onClick( View v )
	{
		AppLog.log("CSCommFunc-TAG", "into onClick!" );
		
		if( info == null || textView == null 
				|| ! (textView.getContext() instanceof Activity) )
			return;
		
	}
}
