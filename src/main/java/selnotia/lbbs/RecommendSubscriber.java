/*
 * Receives the outcome of a recommend or cancel-recommend request started from
 * LbbsPostViewActivity. On success it shows the matching message and sets the activity's
 * isRecommendPost flag to fit the action; a failed result or an API error shows the server text as
 * a toast.
 */
package selnotia.lbbs;

import android.widget.Toast;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.content.NetRequestResult;

import selnotia.hjlly.R;

class RecommendSubscriber extends ApiSubscriber {
    final LbbsPostViewActivity activity;
    /**
     * True when the request removed a recommendation; this decides both the success message and
     * the value stored in isRecommendPost after success.
     */
    final boolean cancelRecommend;

    RecommendSubscriber(LbbsPostViewActivity activity, boolean cancelRecommend) {
        this.activity = activity;
        this.cancelRecommend = cancelRecommend;
    }

    @Override
    public void onNext(Object o) {
        handleRecommendResult((NetRequestResult) o);
    }

    @Override
    protected void onError(ApiException ex) {
        Toast.makeText(activity.context, ex.getErrorMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCompleted() {
    }

    public void handleRecommendResult(final NetRequestResult result) {

        // isRecommendPost changes only after a successful result, so a failure leaves the
        // activity's flag as it was.
        if (result.isRet()){
            if (cancelRecommend) {
                activity.showMessage(activity.getString(R.string.oc_cancel_recommend));
                activity.isRecommendPost = false;
            }else {
                activity.showMessage(activity.getString(R.string.oc_success_recommend));
                activity.isRecommendPost = true;
            }
        }else {
            Toast.makeText(activity.context, "" + result.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

}
