/*
 * Opens the map overlay screen for the post being shown, passing the post's address and GPS
 * longitude and latitude as intent extras.
 */
package selnotia.lbbs;

import android.content.Intent;
import android.view.View;

import com.eltevio.dgc.activity.BaiduMapOverlayActivity;

class MapOverlayClickListener implements View.OnClickListener{
	
	final LbbsPostViewActivity activity;
	
	MapOverlayClickListener(LbbsPostViewActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// postDetails is read at click time and must already be non-null, or these getters throw.
		intent.putExtra("loc_addr", activity.postDetails.getAddr());
		intent.putExtra("gps_lng", activity.postDetails.getGps_lng());
		intent.putExtra("gps_lat", activity.postDetails.getGps_lat());
		intent.setClass(activity, BaiduMapOverlayActivity.class);
		activity.startActivity(intent);
	}
}
