/*
 * Turns a clickable text range into a launch of MainActivity, with extras taken from splitting the
 * link content at its last dot. onClick needs both info and textView set, then starts whatever
 * intent buildIntent returns.
 */
package selnotia.commlink;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.eltevio.dgc.MainActivity;

import selnotia.util.AppLog;

public class CircleLink extends BaseLink
{
	protected static String circleLabel = "社群";
	
	public CircleLink()
	{
		
	}
	
	public CircleLink( TextView textView, LinkInfo info, int st, int end )
	{
		super( textView, info, st, end );
	}
	
	@Override
	public BaseLink create(TextView tv, LinkInfo info, int st, int end )
	{
		return new CircleLink( tv, info, st, end );
	}

	@Override
	public String getLabel()
	{
		return this.circleLabel;
	}
	
	@Override
	public void onClick( View v )
	{
		AppLog.log("CSSheQun-TAG", "on click!" );
		
		if( info == null || textView == null )
			return;

		Intent intent = buildIntent();
		if( intent != null )
			textView.getContext().startActivity( intent );
	}
	
	public Intent buildIntent()
	{
		Intent intent = null;
		
		// Content without any dot yields null, so onClick starts nothing.
		if( info == null || info.content == null
				|| info.content.lastIndexOf( '.' ) < 0 )
			return null;
		
		// Example: "abc.group.x" splits into name "abc.group" and app_kind "x"; a trailing dot
		// leaves app_kind empty.
		int separator = info.content.lastIndexOf( '.' );
		intent = new Intent( textView.getContext(), MainActivity.class );
		String name = info.content.substring( 0, separator );
		String app_kind = info.content.substring( separator+1, info.content.length() );
		intent.putExtra( "name", name );
		intent.putExtra( "app_kind", app_kind );
		intent.putExtra( "desc", "" );
		intent.putExtra( "logo", 0 );
		
		return  intent;
	}
}
