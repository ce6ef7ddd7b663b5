/*
 * Starts a QQ share by asking the activity for a share URL, passing the QQ platform name with both
 * flags set to true.
 */
package selnotia.lbbs;

import android.view.View;

import cn.sharesdk.tencent.qq.QQ;

class QqShareClickListener implements View.OnClickListener{
	
	final LbbsPostViewActivity activity;
	
	QqShareClickListener(LbbsPostViewActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadShareUrl(QQ.NAME, true, true);
	}
}
