/*
 * Runs when the user confirms deleting a sub-reply. It registers a DeleteSubReplyCallback on the
 * adapter's shared PageLoader, then sends the delete request with the reply's ids and session
 * values from SettingsPrefs.
 */
package selnotia.lbbs;

import android.content.DialogInterface;

import com.eltevio.dgc.util.prefs.SettingsPrefs;

import selnotia.hjlly.R;

class DeleteSubReplyConfirmListener implements DialogInterface.OnClickListener{
	
	final SubReplyAdapter.DeleteClickListener parentListener;
	
	DeleteSubReplyConfirmListener(SubReplyAdapter.DeleteClickListener parentListenerArg){
		parentListener = parentListenerArg;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		//异步请求删除
		parentListener.adapter.requestHelper.attach(new DeleteSubReplyCallback(this));
		
		// The callback is attached just before this call so it is in place when the response
		// arrives. The arguments after the URL resource are alternating key and value pairs.
		parentListener.adapter.requestHelper.request(R.string.del_sub_reply_url,"sub_id", parentListener.reply.subId,
				"reply_id", parentListener.reply.replyId,
				"uid", SettingsPrefs.getInstance().getSUdid(),
				"s_id", SettingsPrefs.getInstance().getSId(),
				"s_udid", SettingsPrefs.getInstance().getSUdid()
				);
	}
}
