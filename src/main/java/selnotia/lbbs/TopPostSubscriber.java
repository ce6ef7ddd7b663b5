/*
 * Handles the reply to pinning or unpinning the shown post. On success it shows the matching
 * message, stores the new state in the activity's topFlag, and posts a refresh event for the hot
 * posts list. A failed reply or an error only shows a toast.
 */
package selnotia.lbbs;

import android.widget.Toast;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.content.NetRequestResult;
import com.eltevio.dgc.entity.event.PostsRefreshEvent;
import com.eltevio.dgc.fragment.hot.HotPostsFragment;

import selnotia.hjlly.R;

import org.greenrobot.eventbus.EventBus;

class TopPostSubscriber extends ApiSubscriber {

	final LbbsPostViewActivity activity;
	/**
	 * 1 means a pin was requested; any other value is handled as an unpin and stored as 0.
	 */
	final int topFlag;

	TopPostSubscriber(LbbsPostViewActivity activity, int topFlag) {
		this.activity = activity;
		this.topFlag = topFlag;
	}

	@Override
	public void onNext(Object item) {
		handleTopResult((NetRequestResult) item);
	}

	@Override
	public void onCompleted() {

	}

	@Override
	protected void onError(ApiException ex) {
		Toast.makeText(activity.context, ex.getErrorMsg(), Toast.LENGTH_SHORT).show();
	}

	public void handleTopResult(NetRequestResult rslt) {

		if (rslt.isRet()) {
			if (topFlag == 1) {
				activity.showMessage(activity.getString(R.string.oc_posts_top_success_toast));
				// 如果顶置了，则被设置为置顶贴子
				activity.topFlag = 1;
			} else {
				activity.showMessage(activity.getString(R.string.oc_posts_cancel_top_success_toast));
				activity.topFlag = 0;
			}

			// Posted on the default EventBus with the hot posts fragment's class name as the
			// target.
			EventBus.getDefault().post(new PostsRefreshEvent(HotPostsFragment.class.getName()));

		} else {
			Toast.makeText(activity.context, "" + rslt.getMsg(), Toast.LENGTH_SHORT).show();
		}
	}
}
