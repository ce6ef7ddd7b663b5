package selnotia.lbbs;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.api.SharePostApi;

class SharePostSubscriber extends ApiSubscriber {

	final LbbsPostViewActivity activity;
	final String text;
	final boolean flagOne;
	final boolean flagTwo;

	SharePostSubscriber(LbbsPostViewActivity activity, String text, boolean flagOne, boolean flagTwo) {
		this.activity = activity;
		this.text = text;
		this.flagOne = flagOne;
		this.flagTwo = flagTwo;
	}

	@Override
	public void onNext(Object item) {
		handleShare((SharePostApi) item);
	}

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
			activity.showShareDialog(text, flagOne, flagTwo, item.getUrl());
		}else{
			activity.showMessage(item.getMsg());
		}
	}

}
