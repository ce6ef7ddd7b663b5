/*
 * Click handler that hands a tap on a back control to the post view activity's normal back-press
 * handling.
 */
package selnotia.lbbs;

import android.view.View;

//返回事件
class BackClickListener implements View.OnClickListener{
	
	final LbbsPostViewActivity activity;
	
	BackClickListener(LbbsPostViewActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		activity.onBackPressed();
	}
}
