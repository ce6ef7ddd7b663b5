/*
 * Routes taps in the post's overflow menu to the matching action on LbbsPostViewActivity. The
 * tapped item is found by comparing its displayed name with menuItemNames by index, so each slot's
 * meaning depends on the order of that array. Some actions call back into the activity (edit,
 * delete, reload, pin, recommend, slide, template, push count), and others open screens or setting
 * views. Several entries toggle one bit of the post's flag through PostTagAdapter.updateFlag.
 */
package selnotia.lbbs;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.eltevio.dgc.activity.PayHistoryActivity;
import com.eltevio.dgc.activity.VisitorInfoListActivity;
import com.eltevio.dgc.adapter.PostTagAdapter;
import com.eltevio.dgc.entity.ItemEntity;
import com.eltevio.xiaonei.widget.content.ReplySettingView;

import selnotia.hjlly.R;

class MoreMenuClickListener implements AdapterView.OnItemClickListener {

	final LbbsPostViewActivity activity;
	final String[] menuItemNames;
	
	MoreMenuClickListener(LbbsPostViewActivity activity, String[] menuItemNames) {
		this.activity = activity;
		this.menuItemNames = menuItemNames;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The popup is closed before any action runs, so screens and dialogs opened below do not
		// appear under it.
		if (activity.moreMenu != null && activity.moreMenu.isShowing()) {
			activity.moreMenu.dismiss();
		}
		
		ItemEntity obj = (ItemEntity) parent.getAdapter().getItem(position);
		// Names are tested from index 0 upward. The first equal name wins, and a name that matches
		// none does nothing. Reaching a later branch reads array indexes up to 15.
		if (obj.getItemName().equals(menuItemNames[0])) {
			activity.editPost();
		} else if (obj.getItemName().equals(menuItemNames[1])) {
			activity.showDeleteDialog();
		} else if (obj.getItemName().equals(menuItemNames[2])) {
			activity.reloadPost();
		} else if (obj.getItemName().equals(menuItemNames[3])) {
			Intent intent = new Intent();
			intent.setClass(activity, VisitorInfoListActivity.class);
			intent.putExtra("from", "lbbs_post");
			intent.putExtra("kind_id", activity.postDetails.getPost_id());
			activity.startActivity(intent);
		} else if (obj.getItemName().equals(menuItemNames[4])) {
			// This requests the opposite pin state: topFlag 0 asks for 1, and any other value asks
			// for 0.
			activity.toggleTop(activity.postDetails.getPost_id(), activity.topFlag == 0 ? 1 : 0);
		} else if (obj.getItemName().equals(menuItemNames[5])) {
			// This branch passes bit value 1 with the activity's notPinned as the set/clear flag,
			// rather than testing the bit here.
			PostTagAdapter.updateFlag(activity.context, activity.postDetails.getPost_id(), activity.notPinned, 1);
		} else if (obj.getItemName().equals(menuItemNames[6])) {
			activity.toggleRecommend(activity.isRecommendPost);
		} else if (obj.getItemName().equals(menuItemNames[7])) {
			boolean setFlag = true;
			// Mask 1 << 1 equals 2, which is the value passed to updateFlag. For example, a flag
			// of 6 gives 6 & 2 = 2, so the bit is cleared. A flag of 4 gives 0, so the bit is set.
			if((activity.postDetails.getFlag() & (1 << 1)) >0 ){
				setFlag = false;
			}
			PostTagAdapter.updateFlag(activity.context, activity.postDetails.getPost_id(),setFlag, 2);
		} else if (obj.getItemName().equals(menuItemNames[8])) {
			boolean setFlag = true;
			// Mask 1 << 2 equals 4, the value passed below. The bit flips the same way as above.
			if((activity.postDetails.getFlag() & (1 << 2)) >0 ){
				setFlag = false;
			}

			PostTagAdapter.updateFlag(activity.context, activity.postDetails.getPost_id(), setFlag, 4);
		}else if (obj.getItemName().equals(menuItemNames[9])) {
			activity.togglePpt(!activity.postDetails.isSlide_post());
		} else if (obj.getItemName().equals(menuItemNames[10])) {
			boolean setFlag = true;
			// Mask 1 << 6 equals 64, matching the value sent, so this entry toggles bit 6.
			if((activity.postDetails.getFlag() & (1 << 6)) >0 ){
				setFlag = false;
			}
			PostTagAdapter.updateFlag(activity.context, activity.postDetails.getPost_id(), setFlag, 64);
		} else if (obj.getItemName().equals(menuItemNames[11])) {
			// Setting view type 1 gets a change listener wrapping this listener, plus the kind
			// status and kind id. Type 2 below only gets the kind id and no listener.
			ReplySettingView mSetReplyLabelView = new ReplySettingView(activity, 1, activity.postDetails.getPost_id());
			mSetReplyLabelView.setOnChangedListener(new MenuItemCallback(this));
			mSetReplyLabelView.setKindStatus(activity.postDetails.getK_status(), activity.getString(R.string.ibg_kind), activity.postDetails.getKind_id());
			mSetReplyLabelView.showAt(activity.findViewById(R.id.root_view));
		} else if (obj.getItemName().equals(menuItemNames[12])) {
			ReplySettingView mSetReplyTagView = new ReplySettingView(activity, 2, activity.postDetails.getPost_id());
			mSetReplyTagView.setKindId(activity.postDetails.getKind_id());
			mSetReplyTagView.showAt(activity.findViewById(R.id.root_view));
		}  else if (obj.getItemName().equals(menuItemNames[13])) {
			activity.showSetTemplateDialog();
		} else if(obj.getItemName().equals(menuItemNames[14])){
			// Payment history is keyed by the post id under the "postId" extra. The visitor list
			// above uses "kind_id" instead.
			Intent intent = new Intent(activity, PayHistoryActivity.class);
			intent.putExtra("postId", activity.postDetails.getPost_id());
			activity.startActivity(intent);
		} else if(obj.getItemName().equals(menuItemNames[15])){
			activity.loadPushCount();
		}
	}
}
