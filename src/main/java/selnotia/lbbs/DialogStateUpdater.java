/*
 * Decides whether the reply action dialog shows the delete option, from the viewer's login name
 * and the reply's permission flags.
 */
package selnotia.lbbs;

import com.eltevio.xiaonei.widget.content.ReplyActionDialog;

class DialogStateUpdater implements Runnable
{
	final PostReplyAdapter.ReplyLongClickListener owner;
	
	final String userName;
	final LbbsPostReplyInfo info;
	final String currentUserId;
	final ReplyActionDialog dialog;

	DialogStateUpdater(PostReplyAdapter.ReplyLongClickListener owner, String userName, LbbsPostReplyInfo info, String id, ReplyActionDialog dialog)
	{
		this.owner = owner;
		this.userName = userName;
		this.info = info;
		this.currentUserId = id;
		this.dialog = dialog;
	}
		
	public void run()
	{
		// A null userName hides delete whatever the reply's flags say.
		if (userName != null) {
			//超级用户和回复主人可以删除
			if (info.manage || info.uid.equals(currentUserId)) {
				dialog.setDeleteVisible(true);
			} else {
				// For someone neither managing nor authoring the reply, parentManage alone still
				// grants deletion.
				if (info.parentManage) {
					dialog.setDeleteVisible(true);
				} else {
					dialog.setDeleteVisible(false);
				}
			}
		} else {
			dialog.setDeleteVisible(false);
		}
	}
}
