/*
 * Handles the server's reply to liking the current post. On success it records true in the praise
 * map and post details, switches to the liked icon, and increments the displayed count. Both
 * onError and onCompleted set canPraise back to true.
 */
package selnotia.lbbs;

import android.widget.Toast;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.content.NetRequestResult;

import selnotia.hjlly.R;

class PraiseSubscriber extends ApiSubscriber {

	final LbbsPostViewActivity activity;
	
	PraiseSubscriber(LbbsPostViewActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onNext(Object obj) {
		onPraised((NetRequestResult) obj);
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
	
	public void onPraised(NetRequestResult api) {
		if (api.isRet()) {
			activity.praiseMap.put(activity.postDetails.getPost_id(), true);
			activity.postDetails.setPraise(true);

			activity.zanIcon.setBackgroundResource(R.drawable.posts_details_share_zan_ico_);
			try {
				// The count goes up by one with no upper bound (for example, 4 becomes 5). Any
				// exception from updating the count or the label is swallowed, leaving the earlier
				// state changes in place.
				activity.postDetails.setPraise_num(activity.postDetails.getPraise_num() + 1);
				activity.zanCountView.setText("" + activity.postDetails.getPraise_num());
			} catch (Exception ex) {
				
			}
		}
	}
	
}
