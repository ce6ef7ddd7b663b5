package com.eltevio.dgc.adapter;

import android.view.View;

import com.eltevio.dgc.entity.ActsInfo;
import com.eltevio.dgc.util.PostShareHelper;

class ActOpenClickListener implements View.OnClickListener {
	final ActsInfo act;

	ActOpenClickListener(ActsInfo act) {
		this.act = act;
	}

	@Override
	public void onClick(View v) {
		PostShareHelper.openPost(v.getContext(), null, act.getPost_id());
	}
}
