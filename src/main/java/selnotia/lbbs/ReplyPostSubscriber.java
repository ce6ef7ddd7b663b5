/*
 * Handles the server's reply to posting a new top-level reply, optionally with audio. On success
 * it deletes what is at the cache path, resets and hides the comment box, logs the result, and
 * passes it to the activity with this subscriber's audio id and length. Both onError and
 * onCompleted re-enable submitting and dismiss the loading dialog.
 */
package selnotia.lbbs;

import android.view.View;
import android.widget.Toast;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.content.ReplyPostResult;
import com.eltevio.dgc.util.FileUtil;
import com.eltevio.dgc.util.PathUtil;
import com.waychel.tools.log.Logger;

class ReplyPostSubscriber extends ApiSubscriber {

	final LbbsPostViewActivity activity;
	
	/**
	 * The audio id and length are not used here. They are only handed on to onReplySuccess with
	 * the result.
	 */
	final String audioId;
	final long audioLen;

	
	ReplyPostSubscriber(LbbsPostViewActivity activity, String audioId, long audioLen) {
		this.activity = activity;
		this.audioId = audioId;
		this.audioLen = audioLen;
	}


	@Override
    public void onNext(Object obj) {
        onReplyPosted((ReplyPostResult) obj);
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
    
    public void onReplyPosted(ReplyPostResult replyPostResult) {
        // The cache is cleared before the UI is updated, so the files at the cache path are gone
        // by the time onReplySuccess runs.
        FileUtil.delete(PathUtil.getCachePath());
        activity.commentControl.reset();
        activity.commentControl.setVisibility(View.GONE);
        Logger.debug("评论结果++" + replyPostResult.toString());
        activity.onReplySuccess(replyPostResult, audioId, audioLen);
    }
}
