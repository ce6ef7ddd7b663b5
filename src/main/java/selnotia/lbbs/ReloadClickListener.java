package selnotia.lbbs;

import android.view.View;

//编辑帖子内容
class ReloadClickListener implements View.OnClickListener{
	
	final LbbsPostViewActivity activity;

	ReloadClickListener(LbbsPostViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.editPost();
	}
}
