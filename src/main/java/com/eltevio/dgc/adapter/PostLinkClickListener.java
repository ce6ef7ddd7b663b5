/*
 * Click handler for one waterfall list item that passes the adapter's context and the post's URL
 * and id to PostShareHelper.openPost.
 */
package com.eltevio.dgc.adapter;

import android.view.View;

import com.eltevio.dgc.entity.api.PostsSimpleInfo;
import com.eltevio.dgc.util.PostShareHelper;

class PostLinkClickListener implements View.OnClickListener {
	final PostsSimpleInfo post;
	final WaterfallAdapter host;

	PostLinkClickListener(WaterfallAdapter host, PostsSimpleInfo post) {
		this.host = host;
		this.post = post;
	}

	@Override
	public void onClick(View v) {
		PostShareHelper.openPost(host.context,post.getUrl(),post.getPost_id());
	}
}
