/*
 * Handles the server's reply to removing the bookmark from the current post. On success the post
 * details and collect map become false, and both bookmark views swap to the uncollected drawable.
 * Any failure shows a fixed toast, without the server message that CollectSubscriber shows.
 */
package selnotia.lbbs;

import android.widget.Toast;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.api.ResultApi;

import selnotia.hjlly.R;

class UncollectSubscriber extends ApiSubscriber {

	final LbbsPostViewActivity activity;
	
	UncollectSubscriber(LbbsPostViewActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onNext(Object obj) {
		onUncollected((ResultApi) obj);
	}
	
	@Override
	protected void onError(ApiException error) {
		Toast.makeText(activity, error.getErrorMsg(), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCompleted() { }
	
	public void onUncollected(ResultApi api) {
		if (api.isRet()) {
			Toast.makeText(activity, activity.getString(R.string.oc_posts_details_un_collect_success_toast), Toast.LENGTH_SHORT).show();
			activity.postDetails.setCollect(false);
			activity.collectMap.put(activity.postDetails.getPost_id(), activity.postDetails.isCollect());
			activity.collectView.setBackgroundResource(R.drawable.ic_collect);
			activity.collectDateView.setBackgroundResource(R.drawable.ic_collect);
		} else {
			Toast.makeText(activity, activity.getString(R.string.oc_posts_details_un_collect_fail_toast), Toast.LENGTH_SHORT).show();
		}
	}
}
