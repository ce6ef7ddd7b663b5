/*
 * Handles a tap on the "more sub-replies" footer. A user with a saved user name gets
 * SubReplyActivity, opened with the reply and its row position, while anyone else is sent to
 * LoginActivity.
 */
package selnotia.lbbs;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.eltevio.dgc.activity.LoginActivity;
import com.eltevio.dgc.activity.SubReplyActivity;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

class SubReplyClickListener implements View.OnClickListener
{
    final PostReplyAdapter outer;
	final LbbsPostReplyInfo info;
	final int position;

	SubReplyClickListener(PostReplyAdapter outer, LbbsPostReplyInfo info, int position)
	{
        this.outer = outer;
		this.info = info;
		this.position = position;
	}

    public void onClick(View view)
	{

		String userName = SettingsPrefs.getInstance().getUserName();
		if( !TextUtils.isEmpty(userName) && userName.length() > 0)
		{
			// Clearing the stored adapter makes getView build a new one from subList on the next
			// bind, so the two-item snapshot picks up sub-replies added in the meantime.
			info.listAdapter = null;
			Intent intent = new Intent();
			

			intent.putExtra("lbbs_posted_reply", info);
			intent.putExtra("position", position);
			
			intent.setClass(outer.context, SubReplyActivity.class);
			outer.context.startActivity(intent);
			// The static currentActivity must be non-null here; its replyInfo is set to this
			// reply.
			LbbsPostViewActivity.currentActivity.replyInfo = info;
		}else{                                                                                                                                           
			outer.context.startActivity(new Intent(outer.context, LoginActivity.class));
		} 
	}
}
