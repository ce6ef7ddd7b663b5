/*
 * Handles the server's reply to reporting a share. On success a reward popup anchored at the root
 * view shows a fixed success text with the experience and points from the result. An error shows
 * the failure text with the server message appended.
 */
package selnotia.lbbs;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.api.LevelPointsResultApi;
import com.eltevio.dgc.widget.custom.ExpPointPopup;

import selnotia.hjlly.R;

class ShareSubscriber extends ApiSubscriber {

	final LbbsPostViewActivity activity;
	
	ShareSubscriber(LbbsPostViewActivity activity) {
		this.activity = activity;
	}


	@Override
    public void onNext(Object obj) {
        showShareResult((LevelPointsResultApi) obj);
    }

    @Override
    protected void onError(ApiException error) {
        activity.showMessage(activity.getString(R.string.oc_me_share_fail) + error.getErrorMsg());
    }

    @Override
    public void onCompleted() { }
    
    public void showShareResult(LevelPointsResultApi api) {
        ExpPointPopup levelPointsAnim = new ExpPointPopup(activity, activity.findViewById(R.id.root_view));
        String result_text = "" + activity.getString(R.string.oc_me_share_success);
        // The experience and points come unchanged from the server result, with no check for zero.
        levelPointsAnim.showReward(result_text, api.getExp(), api.getPoint());
    }
}
