/*
 * Starts a share to WeChat Moments by asking the activity for a share URL, passing the
 * WechatMoments platform name with both boolean flags set to true.
 */
package selnotia.lbbs;

import android.view.View;

import cn.sharesdk.wechat.moments.WechatMoments;

class MomentsShareClickListener implements View.OnClickListener{
	
	final LbbsPostViewActivity activity;
	
	MomentsShareClickListener(LbbsPostViewActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadShareUrl(WechatMoments.NAME, true, true);
	}
}
