/*
 * Starts a share to WeChat friends by asking the activity for a share URL, passing the Wechat
 * platform name with both flags set to true.
 */
package selnotia.lbbs;

import android.view.View;

import cn.sharesdk.wechat.friends.Wechat;

//获取并分享详细页面内容
class WechatShareClickListener implements View.OnClickListener{
	
	final LbbsPostViewActivity activity;
	
	WechatShareClickListener(LbbsPostViewActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadShareUrl(Wechat.NAME, true, true);
	}
}
