/*
 * Applies the reply to a praise toggle on one row of HotPostsAdapter. On success, a post whose
 * flag was already praised is unpraised; otherwise the post is marked praised in the flag map.
 * Either way the row text and the stored count move by one. A failed result or a failed call shows
 * the error message.
 */
package com.eltevio.dgc.adapter;

import android.widget.Toast;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.ActFlag;
import com.eltevio.dgc.entity.content.NetRequestResult;

import selnotia.hjlly.R;

class PraiseSubscriber extends ApiSubscriber<NetRequestResult> {
    private final ActFlag flag;
    private final String postId;
    private final HotPostsAdapter.ViewHolder holder;
    private final int position;
    /**
     * Count shown when the request was sent; the new count comes from it, not from the reply. With
     * num 5, unpraising shows and stores 4 and praising gives 6.
     */
    private final int num;
    final HotPostsAdapter owner;

    PraiseSubscriber(HotPostsAdapter owner, ActFlag flag, String postId, HotPostsAdapter.ViewHolder holder, int num, int position) {
        this.owner = owner;
        this.flag = flag;
        this.postId = postId;
        this.holder = holder;
        this.num = num;
        this.position = position;
    }

    @Override
    public void onNext(NetRequestResult result) {
        handleResult(result);
    }

    @Override
    protected void onError(ApiException e) {
        Toast.makeText(owner.context, e.getErrorMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCompleted() {

    }

    public void handleResult(NetRequestResult result) {
        if (result.isRet()) {

            // The flag captured at request time decides the direction; a null flag counts as not
            // yet praised.
            if (flag != null && flag.isPraise()) {
                flag.setPraise(false);
                holder.praiseTv.setText(holder.praiseTv.getResources().getString(
                        R.string.oc_un_zan)
                        + (num - 1));
                // The count is stored back on the post as a string so the list shows the new
                // number when it redraws.
                owner.posts.get(position).setPraise_num("" + (num - 1));
            } else {
                // The flag map is read again here rather than using the captured flag, because
                // that flag may be null.
                ActFlag f = owner.flagsByPostId.get(postId);
                if (f == null) {
                    f = new ActFlag();
                    // The post id is set only on a new entry; an existing entry keeps its own.
                    f.setPost_id(postId);
                }
                f.setPraise(true);
                owner.flagsByPostId.put(postId, f);

                holder.praiseTv.setText(holder.praiseTv.getResources().getString(
                        R.string.oc_un_zan)
                        + (num + 1));
                owner.posts.get(position).setPraise_num("" + (num + 1));
            }
        } else {
            Toast.makeText(owner.context, result.getMsg() + "", Toast.LENGTH_SHORT).show();
        }
    }
}
