/*
 * Makes a clickable text link that opens an AudioPlayDialog for its info, building that dialog on
 * the first click and reusing it afterwards. A no-argument instance serves as a prototype whose
 * create returns a link bound to a text view and range, and makeInfo packs the link data.
 */
package selnotia.commlink;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import selnotia.util.AppLog;
import selnotia.widget.AudioPlayDialog;

public class AudioLink extends BaseLink
{
	protected static String audioLabel = "话音";
	
	AudioPlayDialog audioDialog = null;
	
	public AudioLink()
	{
		
	}
	
	public AudioLink(TextView textView, LinkInfo info, int st, int end )
	{
		super( textView, info, st, end );
	}
	
	@Override
	public BaseLink create(TextView tv, LinkInfo info, int st, int end )
	{
		return new AudioLink( tv, info, st, end );
	}

	@Override
	public String getLabel()
	{
		return this.audioLabel;
	}

	public static LinkInfo makeInfo( String link, long msec, String soundName )
	{
		// Example: msec 1500 with sound name "ring" gives "1500:ring"; a null or empty name gives
		// just "1500".
		String timeInfo = soundName != null && soundName.length() > 0
				? msec + ":" + soundName
				: "" + msec;

		return new LinkInfo( AudioLink.audioLabel, 
				link, timeInfo );
	}
	
	@Override
	public void onClick( View v )
	{
		AppLog.log("CSAudio-TAG", "into onClick!" );

		if( info != null 
				&& textView != null 
				&& textView.getContext() instanceof Activity )
		{
			if( audioDialog == null )
			{
				audioDialog = new AudioPlayDialog
						( textView.getContext(), this.info );
			}
			audioDialog.show();
		}
	}
}
