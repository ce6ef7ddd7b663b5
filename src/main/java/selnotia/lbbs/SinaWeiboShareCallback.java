/*
 * Share-content hook for the Sina Weibo platform that clears both the image URL and the image
 * path, so that share goes out without an image. Every other platform keeps its parameters
 * unchanged.
 */
package selnotia.lbbs;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;

class SinaWeiboShareCallback implements ShareContentCustomizeCallback{
	
	final LbbsPostViewActivity activity;
	
	SinaWeiboShareCallback(LbbsPostViewActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
		
		if (platform.getName().equals(SinaWeibo.NAME)) {
			paramsToShare.setImageUrl(null);
			paramsToShare.setImagePath(null);
		}
	}
}
