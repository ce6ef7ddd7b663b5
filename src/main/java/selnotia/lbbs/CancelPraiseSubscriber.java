/*
 * Handles the server's reply to withdrawing a like on the post shown in LbbsPostViewActivity, and
 * writes the outcome straight into that activity's fields. On success, the post details, the
 * per-post praise map, the like icon and the count label all switch to the unliked state. Both
 * onError and onCompleted set canPraise back to true so the like button works again.
 */
package selnotia.lbbs;

import android.widget.Toast;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.content.NetRequestResult;

import selnotia.hjlly.R;

class CancelPraiseSubscriber extends ApiSubscriber {

	final LbbsPostViewActivity activity;
	
	CancelPraiseSubscriber(LbbsPostViewActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onNext(Object obj) {
		onPraiseCancelled((NetRequestResult) obj);
	}
	
	@Override
	protected void onError(ApiException error) {
		Toast.makeText(activity, error.getErrorMsg(), Toast.LENGTH_SHORT).show();
		activity.canPraise = true;
	}

	@Override
	public void onCompleted() {
		activity.canPraise = true;
	}
	
	public void onPraiseCancelled(NetRequestResult api) {
		if (api.isRet()) {
			activity.postDetails.setPraise(false);
			activity.praiseMap.put(activity.postDetails.getPost_id(), false);

			activity.zanIcon.setBackgroundResource(R.drawable.posts_details_share_zan_ico);
			
			int praise_num = activity.postDetails.getPraise_num();
			// The count never drops below zero. For example, 3 becomes 2, but a stored 0 stays 0.
			if (praise_num > 0) {
				praise_num = praise_num - 1;
			}
			
			activity.postDetails.setPraise_num(praise_num);
			activity.zanCountView.setText("" + activity.postDetails.getPraise_num());
		}
	}
	
}
