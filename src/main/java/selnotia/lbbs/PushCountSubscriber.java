/*
 * Receives the push-count reply for the current post. On a successful reply it opens the push
 * dialog with the month and push counts taken from the reply. After a reply or an error, the
 * activity's progress dialog is dismissed.
 */
package selnotia.lbbs;

import android.support.v4.app.FragmentTransaction;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.PushCountApi;
import com.eltevio.dgc.fragment.PushPostDialogFragment;
import com.waychel.tools.log.Logger;

class PushCountSubscriber extends ApiSubscriber {

	final LbbsPostViewActivity activity;

	PushCountSubscriber(LbbsPostViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNext(Object push) {
		// The untyped emission is cast, so any other type throws ClassCastException.
		showPushCount((PushCountApi) push);
	}

	@Override
	public void onCompleted() {

	}

	@Override
	protected void onError(ApiException ex) {
		activity.showMessage(ex.getErrorMsg());
		// The dismissal here covers the error path, because showPushCount is not reached.
		activity.progressDialog.dismiss();
	}

	public void showPushCount(PushCountApi push) {
		Logger.log("LbbsPostViewActivity--requestPushCount:" + push.toString());
		// When ret is false, no dialog opens; only the progress dialog is dismissed below.
		if (push.isRet()) {
			// 弹出推送框
			PushPostDialogFragment fragment = PushPostDialogFragment.newInstance(activity.postDetails.getPost_id(), push.getMonth_count(), push.getPush_count());
			FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
			// An empty tag is passed, so this fragment can't be found by tag later.
			fragment.show(ft, "");
		}
		activity.progressDialog.dismiss();
	}
}
