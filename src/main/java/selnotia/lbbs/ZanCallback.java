/*
 * Receives the server result of a praise add or remove. On success it flips the reply's praise
 * flag, moves its count by one, records the reply in the adapter's replyCache and repaints the
 * icon and counter through the captured holder.
 */
package selnotia.lbbs;

import android.widget.Toast;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.content.NetRequestResult;
import com.eltevio.dgc.util.DrawableUtil;

import selnotia.hjlly.R;

class ZanCallback extends ApiSubscriber
{
    final PostReplyAdapter outer;
	final LbbsPostReplyInfo info;
	final PostReplyAdapter.ViewHolder holder;

	ZanCallback(PostReplyAdapter outer, LbbsPostReplyInfo info, PostReplyAdapter.ViewHolder holder)
	{
        this.outer = outer;
		this.info = info;
		this.holder = holder;
	}

    @Override
	public void onNext(Object t)
	{
		handleZanResult((NetRequestResult)t);
	}

    @Override
	protected void onError(ApiException e)
	{
		// A transport or API error only shows its message; the praise state, count and cache stay
		// unchanged.
		Toast.makeText(outer.context, e.getMessage(), Toast.LENGTH_SHORT).show();
	}

    @Override
	public void onCompleted(){}

    public void handleZanResult(NetRequestResult t)
	{
		if (t.isRet())
		{
			LbbsPostReplyInfo lri = outer.replyCache.get(info.replyId);

			// The direction comes from the same state toggleZan used: the cached isPraise if
			// present, otherwise info.isPraise. For example, an unpraised reply with 4 praises
			// becomes praised with 5.
			if(!(lri == null ? info.isPraise : lri.isPraise))
			{
				Toast.makeText(outer.context, outer.context.getString(R.string.oc_zan), Toast.LENGTH_SHORT).show();
				info.isPraise = true;
				info.praiseNum ++;
				outer.replyCache.put(info.replyId, info);
				holder.zanIcon.setBackgroundResource(R.drawable.oc_posts_zan2_ico);
				holder.zanIcon.setBackgroundDrawable(DrawableUtil.getDrawable("oc_posts_zan2_ico")); 
				holder.zanText.setText(""+ info.praiseNum);
			} else
			{
				Toast.makeText(outer.context, outer.context.getString(R.string.oc_posts_details_zan_cancel_toast), Toast.LENGTH_SHORT).show();
				info.isPraise = false;
				info.praiseNum --;
				outer.replyCache.put(info.replyId, info);
				holder.zanIcon.setBackgroundResource(R.drawable.post_details_z1);
				holder.zanText.setText(""+ info.praiseNum);
			}                                                                                                                                  
		}
		else
		{
			// When the server reports failure, its message is shown and nothing else changes.
			Toast.makeText(outer.context, "" + t.getMsg(), Toast.LENGTH_SHORT).show();
		}
	}
}
