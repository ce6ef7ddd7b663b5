/*
 * Handles the server's reply to deleting the current post. On success it shows a toast and closes
 * the activity. Both onError and onCompleted clear isDeletingPost so another delete can be
 * started.
 */
package selnotia.lbbs;

import android.widget.Toast;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.content.NetRequestResult;

import selnotia.hjlly.R;

class DeletePostSubscriber extends ApiSubscriber {

	final LbbsPostViewActivity activity;
	
	DeletePostSubscriber(LbbsPostViewActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onNext(Object obj) {
		onPostDeleted((NetRequestResult) obj);
	}
	
	@Override
	protected void onError(ApiException error) {
		activity.isDeletingPost = false;
		Toast.makeText(activity.context, error.getErrorMsg(), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCompleted() {
		activity.isDeletingPost = false;
	}
	
	public void onPostDeleted(NetRequestResult api) {
		if (api.isRet()) {
			Toast.makeText(activity.context, activity.getString(R.string.oc_posts_details_delete_success), Toast.LENGTH_SHORT).show();
			activity.finish();
		} else {
			// The server message is appended directly to the fixed failure text, with no
			// separator.
			Toast.makeText(activity.context, activity.getString(R.string.oc_posts_details_delete_fail) + api.getMsg(), Toast.LENGTH_SHORT).show();
		}
	}
}
