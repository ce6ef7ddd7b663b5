/*
 * Reloads the post shown by the more-menu listener's activity whenever a reply setting view
 * reports a change.
 */
package selnotia.lbbs;

import com.eltevio.xiaonei.widget.content.ReplySettingView;

class MenuItemCallback implements ReplySettingView.OnChangedListener {

	final MoreMenuClickListener listener;

	MenuItemCallback(MoreMenuClickListener listener) {
		this.listener = listener;
	}


	@Override
	public void onChanged() {
		listener.activity.reloadPost();
	}
}
