package selnotia.lbbs;

import android.view.View;

class RetryClickListener implements View.OnClickListener{
	
	final LbbsPostViewActivity activity;
	
	RetryClickListener(LbbsPostViewActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.editPost();
	}
}
