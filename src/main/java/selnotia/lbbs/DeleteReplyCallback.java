/*
 * Receives the result of a reply-delete request and applies it to the owning adapter. A successful
 * result removes the reply from the adapter's list and refreshes the view, while a failed result
 * or an error shows a toast. Both completion and error clear the adapter's requesting flag so
 * another request can start.
 */
package selnotia.lbbs;

import android.widget.Toast;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.content.NetRequestResult;

import selnotia.hjlly.R;

class DeleteReplyCallback extends ApiSubscriber
{
    final PostReplyAdapter outer;
	final LbbsPostReplyInfo info;

	DeleteReplyCallback(PostReplyAdapter outer, LbbsPostReplyInfo info)
	{
        this.outer = outer;
		this.info = info;
	}

    @Override
	public void onNext(Object t)
	{
		handleDeleteResult((NetRequestResult) t);
	}

    @Override
	protected void onError(ApiException e)
	{
		outer.requesting = false;
		Toast.makeText(outer.context, e.getMessage(), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCompleted(){
		outer.requesting = false;
	}

    public void handleDeleteResult(NetRequestResult t)
	{
		// A true isRet counts as success; otherwise the server's getMsg text is appended to the
		// localized failure message.
		if(t.isRet())
		{
			Toast.makeText(outer.context, outer.context.getString(R.string.oc_posts_details_delete_success), Toast.LENGTH_SHORT).show();
			outer.replies.remove(info);
			outer.notifyDataSetChanged();
		}else{
			Toast.makeText(outer.context, outer.context.getString(R.string.oc_posts_details_delete_fail) + 
					t.getMsg(), Toast.LENGTH_SHORT).show(); 
		}
	}
}
