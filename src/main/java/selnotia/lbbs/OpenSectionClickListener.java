/*
 * Opens the section main screen for the board that the shown post belongs to. It copies the
 * board's id, name, description and image id from the post details into the intent.
 */
package selnotia.lbbs;

import android.content.Intent;
import android.view.View;

import com.eltevio.dgc.activity.SectionMainActivity;

//打开版块主页面
class OpenSectionClickListener implements View.OnClickListener{
	
	final LbbsPostViewActivity activity;
	
	OpenSectionClickListener(LbbsPostViewActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent();
		// The fixed "from" value names the post view as the caller.
		i.putExtra("from", "lbbs_post_view_activity");
		i.putExtra("kind_id", activity.postDetails.getKind_id());
		i.putExtra("kind_name", activity.postDetails.getKind());
		i.putExtra("kind_desc", activity.postDetails.getK_desc());
		i.putExtra("kind_img_id", activity.postDetails.getK_imgid());
		i.setClass(activity, SectionMainActivity.class);
		activity.startActivity(i);
	}
}
