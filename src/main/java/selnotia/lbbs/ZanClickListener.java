/*
 * Handles a tap on a reply's praise area. With a saved user name it asks the adapter to toggle
 * praise for the captured reply and row; otherwise it shows a login prompt and opens
 * LoginActivity.
 */
package selnotia.lbbs;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.eltevio.dgc.activity.LoginActivity;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

import selnotia.hjlly.R;

class ZanClickListener implements View.OnClickListener
{
    final PostReplyAdapter outer;
	final PostReplyAdapter.ViewHolder holder;
	final LbbsPostReplyInfo info;

	ZanClickListener(PostReplyAdapter outer, PostReplyAdapter.ViewHolder holder, LbbsPostReplyInfo info)
	{
        this.outer = outer;
		this.holder = holder;
		this.info = info;
	}

    public void onClick(View view)
	{
		String userName = SettingsPrefs.getInstance().getUserName();
		if( !TextUtils.isEmpty(userName) && userName.length() > 0)
		{
			// toggleZan decides whether to add or remove praise; a logged-out tap sends no
			// request.
			outer.toggleZan(holder, info);
		}else{
			Toast.makeText(outer.context,
					outer.context.getString(R.string.oc_me_login), Toast.LENGTH_SHORT).show();

			outer.context.startActivity(new Intent(outer.context, LoginActivity.class));    
		}  
	}
}
