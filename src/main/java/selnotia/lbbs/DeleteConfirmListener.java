/*
 * Handles confirmation from a reply action dialog by asking the owning adapter to delete the given
 * reply.
 */
package selnotia.lbbs;

import com.eltevio.xiaonei.widget.content.ReplyActionDialog;

class DeleteConfirmListener implements ReplyActionDialog.ActionListener
	{

		final PostReplyAdapter owner;
		final LbbsPostReplyInfo info;

		DeleteConfirmListener(PostReplyAdapter owner, LbbsPostReplyInfo info)
		{
			this.owner = owner;
			this.info = info;
		}


		public void onConfirm()
		{
			owner.deleteReply(info);
		}
	}
