/*
 * Turns a clickable text range into a launch of SectionMainActivity for the section the link
 * names. It follows the same prototype-and-create scheme as the other links.
 */
package selnotia.commlink;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.eltevio.dgc.activity.SectionMainActivity;

import selnotia.util.AppLog;

public class SectionLink extends BaseLink
{
	protected static String sectionLabel = "频道";
	
	public SectionLink()
	{
		
	}
	
	public SectionLink( TextView textView, LinkInfo info, int st, int end )
	{
		super( textView, info, st, end );
	}
	
	@Override
	public BaseLink create(TextView tv, LinkInfo info, int st, int end )
	{
		return new SectionLink( tv, info, st, end );
	}

	@Override
	public String getLabel()
	{
		return this.sectionLabel;
	}
	
	@Override
	public void onClick( View v )
	{
		AppLog.log("CSPindao-TAG", "on click!" );
		
		if( info == null || textView == null )
			return;

		// The extras pass a fixed from value plus the link's id and content as kind_id and
		// kind_name. Nothing starts unless both info and textView are set, checked just above.
		Intent intent = new Intent();
		intent.putExtra( "from", "lbbs_post_view_activity" );
		intent.putExtra( "kind_id", info.id );
		intent.putExtra( "kind_name", info.content );
		intent.setClass( textView.getContext(),
				SectionMainActivity.class );

		textView.getContext().startActivity(intent);
	}
}
