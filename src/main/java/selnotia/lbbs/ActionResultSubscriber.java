/*
 * Reports the outcome of a set-template request started by SetTemplateClickListener. Each result
 * is shown as a success toast or a failure toast, and the progress dialog that listener opened is
 * dismissed on completion or on error.
 */
package selnotia.lbbs;

import android.widget.Toast;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.content.NetRequestResult;

import selnotia.hjlly.R;

class ActionResultSubscriber extends ApiSubscriber {

	/**
	 * Supplies the activity used for toasts, strings and the progress dialog.
	 */
	final SetTemplateClickListener parentListener;

	ActionResultSubscriber(SetTemplateClickListener parentListener) {
		this.parentListener = parentListener;
	}

	@Override
	public void onNext(Object result) {
		// Any item that is not a NetRequestResult fails this cast.
		handleResult((NetRequestResult) result);
	}

	@Override
	public void onCompleted() {
		// Closes the loading dialog that SetTemplateClickListener.onClick showed before sending
		// the request.
		parentListener.activity.progressDialog.dismiss();
	}

	@Override
	protected void onError(ApiException ex) {
		parentListener.activity.progressDialog.dismiss();
		// Concatenating with an empty string turns a null message into the text "null" instead of
		// passing null.
		Toast.makeText(parentListener.activity, ""+ex.getErrorMsg(), Toast.LENGTH_SHORT).show();
	}

	public void handleResult(NetRequestResult result) {

		if (result.isRet()) {
			Toast.makeText(parentListener.activity, parentListener.activity.getString(R.string.xn_set_template_success), Toast.LENGTH_SHORT).show();
		} else {
			// The server message is appended directly after the failure text, with no separator.
			Toast.makeText(parentListener.activity, parentListener.activity.getString(R.string.xn_set_template_fail) + result.getMsg(), Toast.LENGTH_SHORT).show();
		}
	}
}
