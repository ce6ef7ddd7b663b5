/*
 * Toggles the like state of the current post after a login check, allowing one attempt each time
 * canPraise is true. A cached state in praiseMap takes precedence over the value from postDetails.
 */
package selnotia.lbbs;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import selnotia.hjlly.R;

class PraiseClickListener implements View.OnClickListener{
	
	final LbbsPostViewActivity activity;
	
	PraiseClickListener(LbbsPostViewActivity activity){
		this.activity =activity;
	}

	@Override
	public void onClick(View v) {
		
		// A true result from needLogin stops the click here.
		if(activity.needLogin(new Intent()))
			return;
		
		if(!activity.canPraise){
			Toast.makeText(activity, activity.getString(R.string.oc_posts_details_zan_limit_toast), Toast.LENGTH_SHORT).show();
			return;
		}else{
			// The flag is cleared before the request, and this listener never sets it back, so a
			// further tap shows only the limit toast until the flag is true again.
			activity.canPraise = false;
		}
		
		Boolean lastPraiseState = (Boolean) activity.praiseMap.get(activity.postDetails.getPost_id());
		
		//进行点赞或者取消点赞操作
		if(lastPraiseState != null){
			if(lastPraiseState){
				activity.unpraisePost();
			}else{
				activity.praisePost();
			}
		}else{
			if(activity.postDetails.isPraise()){
				activity.unpraisePost();
			}else{
				activity.praisePost();
			}
		}
	}
}
