/*
 * Opens the post view screen for a post tapped in PostsCollectionFragment. It passes the post
 * summary, its post id and a page marker as extras, and builds the intent from the fragment's host
 * context.
 */
package com.eltevio.xiaonei.channel;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.eltevio.dgc.entity.api.PostsSimpleInfo;

import selnotia.lbbs.LbbsPostViewActivity;

class PostItemClickListener implements AdapterView.OnItemClickListener {
    final PostsCollectionFragment outer;

    PostItemClickListener(PostsCollectionFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PostsSimpleInfo simpleInfo = (PostsSimpleInfo) parent.getAdapter().getItem(position);
        Intent intent = new Intent();
        intent.setClass(outer.getHostContext(), LbbsPostViewActivity.class);
        intent.putExtra("simpleInfo", simpleInfo);
        intent.putExtra("page", "simpleInfo_page");
        intent.putExtra("post_id", simpleInfo.getPost_id());
        outer.startActivity(intent);
    }
}
