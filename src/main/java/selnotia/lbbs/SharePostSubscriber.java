/*
 * Receives the share URL response for a chosen platform. When the response succeeds it opens the
 * activity's share dialog with that URL, and a failed response or an API error is shown as a
 * message. The platform and flags given at construction are passed through unchanged.
 */
package selnotia.lbbs;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.api.SharePostApi;

class SharePostSubscriber extends ApiSubscriber {

	final LbbsPostViewActivity activity;
	/**
	 * Stored only to be handed back to showShareDialog together with the URL.
	 */
	final String platform;
	final boolean openDialog;
	final boolean fromMenu;

	SharePostSubscriber(LbbsPostViewActivity activity, String platform, boolean openDialog, boolean fromMenu) {
		this.activity = activity;
		this.platform = platform;
		this.openDialog = openDialog;
		this.fromMenu = fromMenu;
	}

	@Override
	public void onNext(Object item) {
		// Any item that is not a SharePostApi fails this cast.
		handleShare((SharePostApi) item);
	}

	/**
	 * Nothing is needed on completion, because onNext and onError already show the dialog or the
	 * message.
	 */
	@Override
	public void onCompleted() {

	}

	@Override
	protected void onError(ApiException ex) {
		activity.showMessage(ex.getErrorMsg());
	}

	public void handleShare(SharePostApi item){
		if(item.isRet()){
			// 显示分享对话框
			activity.showShareDialog(platform, openDialog, fromMenu, item.getUrl());
		}else{
			activity.showMessage(item.getMsg());
		}
	}

}
