/*
 * Handles the reply to a slide-flag change on the shown post. On success it stores the requested
 * flag in the post details and shows a success toast; otherwise it toasts the server's message.
 * The loading dialog is dismissed on completion or on error.
 */
package selnotia.lbbs;

import android.widget.Toast;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.content.NetRequestResult;

import selnotia.hjlly.R;

class SlidePostSubscriber extends ApiSubscriber {

	final LbbsPostViewActivity activity;
	/**
	 * This is the requested value; it is written to postDetails only when the reply's ret is true.
	 */
	final boolean slide;

	SlidePostSubscriber(LbbsPostViewActivity activity, boolean slide) {
		this.activity = activity;
		this.slide = slide;
	}

	@Override
	public void onNext(Object result) {
		handleResult((NetRequestResult) result);
	}

	@Override
	public void onCompleted() {
		activity.loadingDialog.dismiss();
	}

	@Override
	protected void onError(ApiException ex) {
		activity.loadingDialog.dismiss();
		Toast.makeText(activity.context, ex.getErrorMsg(), Toast.LENGTH_SHORT).show();
	}

	public void handleResult(NetRequestResult result) {

		if (result.isRet()) {
			activity.postDetails.setSlide_post(slide);
			Toast.makeText(activity.context, activity.context.getString(R.string.oc_posts_details_operator_flag_success), Toast.LENGTH_SHORT).show();
		} else {
			// The empty-string prefix turns a null message into the text "null".
			Toast.makeText(activity.context, "" + result.getMsg(), Toast.LENGTH_SHORT).show();
		}
	}
}
