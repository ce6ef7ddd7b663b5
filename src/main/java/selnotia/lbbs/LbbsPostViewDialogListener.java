/*
 * Handles a dialog click by asking the owning post-view activity to delete its post, whichever
 * button index was clicked.
 */
package selnotia.lbbs;

import android.content.DialogInterface;

class LbbsPostViewDialogListener implements DialogInterface.OnClickListener {
    final LbbsPostViewActivity activity;

    LbbsPostViewDialogListener(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int i) {
        activity.deletePost();
    }
}
