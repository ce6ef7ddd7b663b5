/*
 * Turns a clickable text range into a launch of PersonalMainActivity for the user the link names.
 * A no-argument instance acts as a prototype, and create returns a link bound to a view and range.
 */
package selnotia.commlink;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.eltevio.dgc.activity.PersonalMainActivity;

import selnotia.util.AppLog;

public class MessageLink extends BaseLink
{
	protected static String messageLabel = "私信";
	
	public MessageLink()
	{
		
	}
	
	public MessageLink( TextView textView, LinkInfo info, int st, int end )
	{
		super( textView, info, st, end );
	}
	
	@Override
	public BaseLink create(TextView tv, LinkInfo info, int st, int end )
	{
		return new MessageLink( tv, info, st, end );
	}

	@Override
	public String getLabel()
	{
		return this.messageLabel;
	}
	
	@Override
	public void onClick( View v )
	{
		AppLog.log("CSUserMsg-TAG", "into onClick!" );
		
		if( info == null || textView == null )
			return;
		
		// The link's id goes out as user_id and its content as name; nothing starts unless both
		// info and textView are set.
		Intent intent = new Intent( this.textView.getContext(), PersonalMainActivity.class );
		intent.putExtra("user_id", info.id );
		intent.putExtra("name", info.content );
		this.textView.getContext().startActivity( intent );
	}
}
