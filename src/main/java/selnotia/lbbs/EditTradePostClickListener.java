/*
 * Forwards a click to the activity's editPost, the same call that EditPostClickListener makes.
 */
package selnotia.lbbs;

import android.view.View;

//编辑帖子内容
class EditTradePostClickListener implements View.OnClickListener{
	
	final LbbsPostViewActivity activity;

	EditTradePostClickListener(LbbsPostViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.editPost();
	}
}
