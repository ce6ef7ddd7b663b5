package selnotia.lbbs;

import android.content.Intent;
import android.view.View;

import selnotia.hjlly.R;

//分享到其他应用
class MoreShareClickListener implements View.OnClickListener {

	final LbbsPostViewActivity activity;
	final String postUrl;

	MoreShareClickListener(LbbsPostViewActivity activity, String postUrl) {
		this.activity = activity;
		this.postUrl = postUrl;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, activity.postDetails.getSubject());
		intent.putExtra(Intent.EXTRA_TEXT, postUrl);
		activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.oc_me_more_platform)));
	}
}
