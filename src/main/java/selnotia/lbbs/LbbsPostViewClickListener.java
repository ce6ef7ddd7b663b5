/*
 * Forwards every click, whichever view was clicked, to the activity's openComment method.
 */
package selnotia.lbbs;

import android.view.View;

class LbbsPostViewClickListener implements View.OnClickListener {
    final LbbsPostViewActivity activity;

    LbbsPostViewClickListener(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.openComment();
    }
}
