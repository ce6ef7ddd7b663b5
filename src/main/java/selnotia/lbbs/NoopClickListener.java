/*
 * Click handler whose onClick does nothing, so a view using it takes taps without any effect.
 */
package selnotia.lbbs;

import android.view.View;

class NoopClickListener implements View.OnClickListener {

	final LbbsPostViewActivity activity;

	NoopClickListener(LbbsPostViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

	}
}
