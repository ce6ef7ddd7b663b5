/*
 * Shows a loading dialog, then asks the activity to set the template. It hands the activity an
 * ActionResultSubscriber, which reports the result and closes the dialog.
 */
package selnotia.lbbs;

import android.view.View;

import selnotia.hjlly.R;

class SetTemplateClickListener implements View.OnClickListener{
	
	final LbbsPostViewActivity activity;
	
	SetTemplateClickListener(LbbsPostViewActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		// Must come before the request so that the subscriber's dismiss has a dialog to close.
		activity.progressDialog.showLoading(activity.getString(R.string.oc_x_list_view_loading));
		
		activity.requestSetTemplate(new ActionResultSubscriber(this));
	}
}
