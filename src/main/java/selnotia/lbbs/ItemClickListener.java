/*
 * Makes a tap on any row of an adapter-backed list open the comment input on the post view
 * activity.
 */
package selnotia.lbbs;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener{
	
	final LbbsPostViewActivity activity;
	
	ItemClickListener(LbbsPostViewActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> av, View v, int position, long id) {
		// Position and id are ignored, so every row triggers the same action.
		activity.openComment();
	}
}
