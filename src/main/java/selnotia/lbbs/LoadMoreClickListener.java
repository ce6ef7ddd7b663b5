package selnotia.lbbs;

import android.view.View;

class ReplyClickListener implements View.OnClickListener{
	
	final LbbsPostViewActivity activity;
	
	ReplyClickListener(LbbsPostViewActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.loadMoreReplies();
	}
}
