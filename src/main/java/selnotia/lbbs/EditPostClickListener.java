/*
 * Forwards a button click to editPost on the LbbsPostViewActivity it was built with.
 */
package selnotia.lbbs;

import android.view.View;

class EditPostClickListener implements View.OnClickListener{
	
	final LbbsPostViewActivity activity;
	
	EditPostClickListener(LbbsPostViewActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.editPost();
	}
}
