/*
 * Handles the server's reply to bookmarking the current post. A success toast is shown, the post
 * details and the per-post collect map are set to true, and both bookmark views swap to the
 * collected drawable. A failure or error only shows a toast. Unlike the praise handlers, it resets
 * no busy flag.
 */
package selnotia.lbbs;

import android.widget.Toast;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.content.NetRequestResult;

import selnotia.hjlly.R;

class CollectSubscriber extends ApiSubscriber {

	final LbbsPostViewActivity activity;
	
	CollectSubscriber(LbbsPostViewActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onNext(Object obj) {
		onCollected((NetRequestResult) obj);
	}
	
	@Override
	protected void onError(ApiException error) {
		Toast.makeText(activity, error.getErrorMsg(), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCompleted() { }
	
	public void onCollected(NetRequestResult api) {
		if (api.isRet()) {
			Toast.makeText(activity, activity.getString(R.string.oc_posts_details_collect_success_toast), Toast.LENGTH_SHORT).show();
			activity.postDetails.setCollect(true);
			// The map value is read back from postDetails right after it was set, so it stores
			// true.
			activity.collectMap.put(activity.postDetails.getPost_id(), activity.postDetails.isCollect());
			activity.collectView.setBackgroundResource(R.drawable.ic_collected);
			activity.collectDateView.setBackgroundResource(R.drawable.ic_collected);
		} else {
			// An empty server message falls back to the generic failure string. Otherwise the
			// server's own text is shown.
			Toast.makeText(activity, api.getMsg().isEmpty() ? activity.getString(R.string.oc_posts_details_collect_fail_toast) : api.getMsg(), Toast.LENGTH_SHORT).show();
		}
	}
}
