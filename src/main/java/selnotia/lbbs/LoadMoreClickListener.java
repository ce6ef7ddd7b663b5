/*
 * Forwards a click to loadMoreReplies on the LbbsPostViewActivity it holds.
 */
package selnotia.lbbs;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener{
	
	final LbbsPostViewActivity activity;
	
	LoadMoreClickListener(LbbsPostViewActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.loadMoreReplies();
	}
}
