/*
 * Link handler registered under the label in homePageLabel; the registered prototype's create
 * returns a copy bound to the view, link data and offsets.
 */
package selnotia.commlink;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import selnotia.util.AppLog;

public class HomePageLink extends BaseLink
{
	protected static String homePageLabel = "个人主页";
	
	public HomePageLink()
	{
		
	}
	
	public HomePageLink( TextView textView, LinkInfo info, int st, int end )
	{
		super( textView, info, st, end );
	}
	
	@Override
	public BaseLink create(TextView tv, LinkInfo info, int st, int end )
	{
		return new HomePageLink( tv, info, st, end );
	}

	@Override
	public String getLabel()
	{
		// LinkManager sends links whose parsed type equals this string to this handler.
		return this.homePageLabel;
	}
	
	@Override
	public void onClick( View v )
	{
		AppLog.log("CSUserPage-TAG", "into onClick!" );
		
		if( info == null || textView == null 
				|| ! (textView.getContext() instanceof Activity) )
			return;
		
	}
}
