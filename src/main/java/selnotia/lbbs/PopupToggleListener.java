/*
 * Toggles the post view's "more" popup menu: a tap closes it if it is open, and otherwise asks the
 * activity to show it.
 */
package selnotia.lbbs;

import android.view.View;

//更多菜单弹出事件
class PopupToggleListener implements View.OnClickListener{

	final LbbsPostViewActivity activity;
	
	PopupToggleListener(LbbsPostViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		if(activity.moreMenu != null && activity.moreMenu.isShowing()){
			activity.moreMenu.dismiss();
			// Clearing the reference sends the next tap to the show branch. A menu that exists but
			// isn't showing also goes to that branch.
			activity.moreMenu = null;
		}else{
			activity.showMoreMenu();
		}
	}
}
