/*
 * Records the outcome of a collect or report request for one post in the owning adapter's
 * flagsByPostId map. A successful result sets the collect or report bit on that post's ActFlag,
 * creating the flag if the post has none yet. A failed result or an API error shows a short toast
 * using the adapter's context.
 */
package com.eltevio.dgc.adapter;

import android.widget.Toast;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.ActFlag;
import com.eltevio.dgc.entity.content.NetRequestResult;

class ActFlagSubscriber extends ApiSubscriber
{
    final SocialHotPostsAdapter owner;
    final String postId;
    final int mode;   //0 collect, 1 report

    ActFlagSubscriber(SocialHotPostsAdapter owner, String postId, int mode)
    {
        this.owner = owner;
        this.postId = postId;
        this.mode = mode;
    }

    @Override
    public void onNext(Object obj)
    {
        NetRequestResult result = (NetRequestResult)obj;
        updateFlag(result);
    }

    @Override
    protected void onError(ApiException ex)
    {
        Toast.makeText(owner.context, ex.getErrorMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCompleted()
    {

    }

    public void updateFlag(NetRequestResult result)
    {
        if (result.isRet()) {
            // The existing flag is fetched before branching so its other bit is kept: reporting a
            // post that is already collected leaves collect true.
            ActFlag flag = owner.flagsByPostId.get(postId);
            // With a successful result, a mode other than 0 or 1 changes nothing.
            if (mode == 0) {
                //collect
                if (flag == null){
                    flag = new ActFlag();
                }

                flag.setPost_id(postId);
                flag.setCollect(true);
                owner.flagsByPostId.put(postId, flag);
            }
            else if (mode == 1) {
                //report
                if (flag == null){
                    flag = new ActFlag();
                }

                flag.setPost_id(postId);
                flag.setReport(true);
                owner.flagsByPostId.put(postId, flag);
            }
        }
        else {
            // Prefixing with an empty string makes a null message show as "null" instead of
            // throwing.
            Toast.makeText(owner.context, "" + result.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
