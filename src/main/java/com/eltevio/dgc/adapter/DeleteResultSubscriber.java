/*
 * Handles the response to a post-delete request. On success it shows a confirmation through
 * SectionMainActivity, removes the post at the stored position and refreshes the list. A failed
 * result or an API error shows a toast instead.
 */
package com.eltevio.dgc.adapter;

import android.widget.Toast;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.activity.SectionMainActivity;
import com.eltevio.dgc.entity.content.NetRequestResult;

class DeleteResultSubscriber extends ApiSubscriber
{
    final SocialHotPostsAdapter owner;
    final int position;

    DeleteResultSubscriber(SocialHotPostsAdapter owner, int pos)
    {
        this.owner = owner;
        position = pos;
    }

    @Override
    public void onNext(Object obj)
    {
        NetRequestResult result = (NetRequestResult)obj;
        handleDeleteResult(result);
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

    public void handleDeleteResult(NetRequestResult result)
    {
        if (result.isRet()) {
            // Removal and refresh happen only when the adapter's context is a SectionMainActivity;
            // in any other context a successful delete leaves the list as it was.
            if (owner.context instanceof SectionMainActivity) {
                ((SectionMainActivity) owner.context).showMessage("删除成功");
                // The position was fixed when the request was made, so it indexes the list as it
                // stood at that time.
                owner.posts.remove(position);
                owner.notifyDataSetChanged();
            }
        }
        else{
            Toast.makeText(owner.context, "" + result.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
