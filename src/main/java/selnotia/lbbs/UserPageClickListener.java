/*
 * Opens the personal page of the user who wrote the shown post, passing that user's id.
 */
package selnotia.lbbs;

import android.content.Intent;
import android.view.View;

import com.eltevio.dgc.activity.PersonalMainActivity;

import selnotia.util.AppLog;

//查看发贴人的个人页面
class UserPageClickListener implements View.OnClickListener{
	
	final LbbsPostViewActivity activity;
	
	UserPageClickListener(LbbsPostViewActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppLog.log(LbbsPostViewActivity.TAG, "into userPageListener - onclick");
		// Taps do nothing until the post details are loaded and carry a uid, so the page is never
		// opened with a null id.
		if(activity.postDetails != null && activity.postDetails.getUid() != null){
			Intent i = new Intent();
			i.putExtra("user_id", activity.postDetails.getUid());
			i.setClass(activity, PersonalMainActivity.class);
			activity.startActivity(i);
		}
	}
}
