/*
 * Records a successful collect or report on a post in the owning HotPostsAdapter's per-post flag
 * map, creating the entry if the post has none yet. A failed result or a failed call shows the
 * error message.
 */
package com.eltevio.dgc.adapter;

import android.widget.Toast;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.ActFlag;
import com.eltevio.dgc.entity.content.NetRequestResult;

class FlagSubscriber extends ApiSubscriber<NetRequestResult> {
    private final String postId;
    /**
     * 0 and 1 are the only codes handled; any other value leaves the map untouched even on
     * success.
     */
    private final int flagType;
    final HotPostsAdapter owner;

    FlagSubscriber(HotPostsAdapter owner, String postId, int flagType) {
        this.owner = owner;
        this.postId = postId;
        this.flagType = flagType;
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
            // Null when the post has no entry yet, in which case a fresh ActFlag is built.
            ActFlag f = owner.flagsByPostId.get(postId);
            if (flagType == 0) { // 收藏
                if (f == null) {
                    f = new ActFlag();
                }
                f.setPost_id(postId);
                f.setCollect(true);
                // The put is needed for a new entry. For an existing one, only the collect field
                // changes and the other fields are kept.
                owner.flagsByPostId.put(postId, f);
            } else if (flagType == 1) {// 举报
                if (f == null) {
                    f = new ActFlag();
                }
                f.setPost_id(postId);
                f.setReport(true);
                // Same pattern as collect, but it sets only the report field.
                owner.flagsByPostId.put(postId, f);
            }
        } else {
            Toast.makeText(owner.context, result.getMsg() + "",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
