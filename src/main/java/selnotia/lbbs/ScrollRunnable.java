/*
 * Scrolls the activity's post list when run: first to its end, then to one row past the first
 * visible position.
 */
package selnotia.lbbs;

class ScrollRunnable implements Runnable {

	final LbbsPostViewActivity activity;
	ScrollRunnable(LbbsPostViewActivity activity) {
		this.activity = activity;
	}


	@Override
	public void run() {
		activity.listView.setSelection(activity.listView.getCount());
		activity.listView.setSelection(activity.listView.getFirstVisiblePosition() + 1);
	}
}
