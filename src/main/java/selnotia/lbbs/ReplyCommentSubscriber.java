/*
 * Handles the server's reply to answering an existing reply on the post. On success the comment
 * box is reset and hidden. A sub-reply is then built from the parent reply id, the returned sub
 * id, the activity's pendingContent and the uid. It is inserted into the reply adapter, and the
 * list jumps to it. Both onError and onCompleted re-enable submitting and dismiss the loading
 * dialog.
 */
package selnotia.lbbs;

import android.view.View;
import android.widget.Toast;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.content.ReplyCommentResult;

import selnotia.hjlly.R;

class ReplyCommentSubscriber extends ApiSubscriber {

	final LbbsPostViewActivity activity;
	/**
	 * The reply being answered. Its replyId becomes the parent of the new sub-reply.
	 */
	final LbbsPostReplyInfo replyInfo;
	final String uid;
	
	
	ReplyCommentSubscriber(LbbsPostViewActivity activity, LbbsPostReplyInfo replyInfo, String uid) {
		this.activity = activity;
		this.replyInfo = replyInfo;
		this.uid = uid;
	}


	@Override
    public void onNext(Object obj) {
        onCommentReplied((ReplyCommentResult) obj);
    }

    @Override
    protected void onError(ApiException error) {
    	activity.canSubmitReply = true;
    	activity.loadingDialog.dismiss();
        Toast.makeText(activity.getContext(), "" + error.getErrorMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCompleted() {
    	activity.canSubmitReply = true;
        activity.loadingDialog.dismiss();
    }
    
    public void onCommentReplied(ReplyCommentResult replyCommentResult) {
    	
        activity.commentControl.reset();
        activity.commentControl.setVisibility(View.GONE);

        // The text comes from activity.pendingContent, not from commentControl, which was just
        // reset.
        SubReplyInfo subReply = SubReplyInfo.create(replyInfo.replyId, replyCommentResult.getSub_id(), activity.pendingContent, uid);

        int position = activity.replyAdapter.addSubReply(subReply);
        // Adapter positions do not count list headers, so the header count is added. For example,
        // adapter position 3 with one header selects list row 4.
        activity.listView.setSelection(position + activity.listView.getHeaderViewsCount());
        
        Toast.makeText(activity.getContext(), activity.getString(R.string.oc_me_comm_success), Toast.LENGTH_SHORT).show();
    }
    
}
