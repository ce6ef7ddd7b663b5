/*
 * Handles the reply to a request that sets or clears a flag on a post. On success it shows a toast
 * picked from the flag type and from whether the flag was set or cleared, then tells the hosting
 * screen to update. If the server reports failure, or the call fails, it shows the error message
 * instead. PostTagAdapter.updateFlag creates it with the same type and operation it sent, so the
 * messages match the request.
 */
package com.eltevio.dgc.adapter;

import android.content.Context;
import android.widget.Toast;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.activity.SectionMainActivity;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.api.ResultApi;

import selnotia.hjlly.R;
import selnotia.lbbs.LbbsPostViewActivity;

final class FlagResultSubscriber extends ApiSubscriber<ResultApi> {
    private final Context context;
    /**
     * Flag code sent with the request; a value other than 1, 2 or 4 gets the generic success
     * message.
     */
    private final int type;
    /**
     * True when the flag was set and false when it was cleared; it picks the toast text and is
     * passed on to updatePostFlag.
     */
    private final boolean operation;

    FlagResultSubscriber(Context context, int type, boolean operation) {
        this.context = context;
        this.type = type;
        this.operation = operation;
    }

    @Override
    public void onNext(ResultApi api) {
        handleResult(api);
    }

    @Override
    protected void onError(ApiException e) {
        // Concatenating the message with a string means a null message is shown as text rather
        // than passed to makeText as null.
        Toast.makeText(context, e.getErrorMsg() + "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCompleted() {

    }

    public void handleResult(ResultApi api) {
        // isRet is the server's success marker; when it is false, only the server message is shown
        // and the screen is not updated.
        if (api.isRet()) {
            if (type == 1) {        //置顶
                BaseFragmentActivity.showToast(context, operation ?
                        context.getString(R.string.oc_posts_top_success_toast) :
                        context.getString(R.string.oc_posts_cancel_top_success_toast));
            } else if (type == 2) {     //加精
                BaseFragmentActivity.showToast(context, operation ?
                        context.getString(R.string.oc_posts_details_to_better_flag) :
                        context.getString(R.string.oc_posts_details_to_better_flag_cancel));
            } else if (type == 4) {     //热点文章
                BaseFragmentActivity.showToast(context, operation ?
                        context.getString(R.string.oc_posts_details_to_hot_flag) :
                        context.getString(R.string.oc_posts_details_to_hot_flag_cancel));
            }else{
                // For an unlisted type, both branches use the same string, so set and clear show
                // the same text.
                BaseFragmentActivity.showToast(context,  operation ?
                        context.getString(R.string.oc_posts_details_operator_flag_success):
                        context.getString(R.string.oc_posts_details_operator_flag_success));
            }
            // The context's class decides the follow-up: the section list reloads its posts, the
            // post view updates its flag in place, and any other context only gets the toast.
            if (context instanceof SectionMainActivity) {
                ((SectionMainActivity) context).refreshPosts();
            } else if (context instanceof LbbsPostViewActivity) {
                ((LbbsPostViewActivity) context).updatePostFlag(operation, type);
            }
        } else {
            Toast.makeText(context, api.getMsg() + "",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
