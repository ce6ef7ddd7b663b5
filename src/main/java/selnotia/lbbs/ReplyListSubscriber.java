/*
 * Handles a further page of replies for the open post. The typed result is serialized back to JSON
 * with Gson and re-read as an org.json object, because LbbsPostReplyInfo.parseReplies takes a
 * JSONObject. The parsed replies are appended, the outcome is reported, and the adapter is
 * rebuilt. Both onError and onCompleted clear isLoadingMore so another page can be requested.
 */
package selnotia.lbbs;

import com.google.gson.Gson;
import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.ReplyList;
import com.eltevio.dgc.entity.content.CommonResult;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class ReplyListSubscriber extends ApiSubscriber {

	final LbbsPostViewActivity activity;
	
	ReplyListSubscriber(LbbsPostViewActivity activity) {
		this.activity = activity;
	}


	@Override
    public void onNext(Object obj) {
        showReplyList((CommonResult<List<ReplyList>>) obj);
    }

    @Override
    protected void onError(ApiException error) {
        error.printStackTrace();
        activity.isLoadingMore = false;
    }

    @Override
    public void onCompleted() {
        activity.isLoadingMore = false;
    }
    
    public void showReplyList(CommonResult<List<ReplyList>> api) {
    	JSONObject jsonObject = null;
    	try {
    		String data = new Gson().toJson(api);
    		jsonObject = new JSONObject(data);
    	} catch (JSONException e) {
    		e.printStackTrace();
    	}
    	// If the JSON parse failed, jsonObject is still null when handed to parseReplies.
    	List<LbbsPostReplyInfo> replies = LbbsPostReplyInfo.parseReplies(activity.postDetails, jsonObject);
    	activity.appendReplies(replies);
    	// The loaded count is the size of the result's list. The third argument is always false
    	// here, whereas the details load passes the server's not_have value.
    	activity.onRepliesLoaded(api.isRet(), api.getT().size(), false);
    	activity.initAdapter();
    }

}
