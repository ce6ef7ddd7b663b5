/*
 * Applies the user's existing like and bookmark state for the current post once it is fetched. The
 * praise and collect maps get true or false per post id, and only a like switches the icon. Errors
 * and completion are ignored, so a failed fetch leaves the maps and icon unchanged.
 */
package selnotia.lbbs;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.content.UserActResult;

import selnotia.hjlly.R;

class UserActSubscriber extends ApiSubscriber {

	final LbbsPostViewActivity activity;
	
	UserActSubscriber(LbbsPostViewActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onNext(Object obj) {
		applyUserAct((UserActResult) obj);
	}
	
	@Override
	protected void onError(ApiException error) { }

	@Override
	public void onCompleted() { }
	
	public void applyUserAct(UserActResult api) {
		if (api.isRet()) {
			// The icon is set only for a liked post. When the post is not liked, only the map is
			// updated and the icon stays as it is.
			if (api.isSupport()) {
				activity.praiseMap.put(activity.postDetails.getPost_id(), true);
				activity.zanIcon.setBackgroundResource(R.drawable.posts_details_share_zan_ico_);
			} else {
				activity.praiseMap.put(activity.postDetails.getPost_id(), false);
			}
			
			// Unlike the like state, the bookmark state here updates only the map and no views.
			if (api.isCollect()) {
				activity.collectMap.put(activity.postDetails.getPost_id(), true);
			} else {
				activity.collectMap.put(activity.postDetails.getPost_id(), false);
			}
		}
	}
}
