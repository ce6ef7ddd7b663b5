/*
 * Loads a post's full details into LbbsPostViewActivity. The result becomes the activity's
 * postDetails and is applied to the header. Its embedded replies are parsed and appended, the load
 * outcome is reported, the adapter is rebuilt, and a scroll to the end is queued. Both onCompleted
 * and onError clear isLoadingPost; on error the progress dialog shows the message instead of
 * closing.
 */
package selnotia.lbbs;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.api.PostsDetailsApi;

import java.util.List;

class PostsDetailsSubscriber extends ApiSubscriber {

	final LbbsPostViewActivity activity;
	
    PostsDetailsSubscriber(LbbsPostViewActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onNext(Object obj) {
        showDetails((PostsDetailsApi) obj);
    }

    @Override
    public void onCompleted() {
        activity.progressDialog.dismiss();
        activity.isLoadingPost = false;
    }

    @Override
    protected void onError(ApiException error) {
        activity.progressDialog.showMessage(error.getErrorMsg());
        activity.isLoadingPost = false;
        error.printStackTrace();
    }
    
    public void showDetails(PostsDetailsApi api) {
        // postDetails must be assigned first, because applyDetails and parseReplyList both read
        // the activity's copy.
        activity.postDetails = api;
        activity.applyDetails(activity.postDetails);
        List<LbbsPostReplyInfo> replies = LbbsPostReplyInfo.parseReplyList(activity.postDetails);
        activity.appendReplies(replies);
        // A null reply list counts as 0 loaded replies. The server's not_have value is passed
        // through as the third argument.
        activity.onRepliesLoaded(api.isRet(), (api.getList() == null ? 0 : api.getList().size()), api.isNot_have());
        activity.initAdapter();
        // Only a flag is set here, so the actual scroll is left to code that checks
        // scrollToEndPending.
        activity.scrollToEndPending = true;
    }
}
