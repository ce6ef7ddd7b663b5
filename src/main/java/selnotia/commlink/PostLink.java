/*
 * Handler for links whose type is the post label. A click opens LbbsPostViewActivity with the link
 * id as post_id and the link content as subject.
 */
package selnotia.commlink;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import selnotia.lbbs.LbbsPostViewActivity;
import selnotia.util.AppLog;

public class PostLink extends BaseLink
{
	protected static String postLabel = "话说";
	
	public PostLink()
	{
		
	}
	
	public PostLink( TextView textView, LinkInfo info, int st, int end )
	{
		super( textView, info, st, end );
	}
	
	@Override
	public BaseLink create(TextView tv, LinkInfo info, int st, int end )
	{
		return new PostLink( tv, info, st, end );
	}

	@Override
	public String getLabel()
	{
		return this.postLabel;
	}
	
	@Override
	public void onClick( View v )
	{
		AppLog.log("CSPost-TAG", "into onClick!" );
		
		if( info == null || textView == null )
			return;
		
		Context context = textView.getContext();
		// When the view sits in a post-view activity embedded in a parent, the parent becomes the
		// Intent's context.
		if ( context instanceof LbbsPostViewActivity && ((LbbsPostViewActivity) context).getParent() != null )
		{
			context = ((LbbsPostViewActivity) context).getParent();
		}

		if( directVisit )
		{
			Intent intent = new Intent( context, LbbsPostViewActivity.class );
			intent.putExtra("post_id", info.id );
			intent.putExtra("subject", info.content );
			// The Intent is started from the view's own context, not from the possibly replaced
			// context variable.
			textView.getContext().startActivity( intent );
		}
		else
		{
			Log.e( "---------", "post" );
			Intent intent = new Intent( context, LbbsPostViewActivity.class );
			intent.putExtra("post_id", info != null ? info.id : "0" );
			intent.putExtra("subject", info != null ? info.content : "" );
			textView.getContext().startActivity( intent );
		}
	}
}
