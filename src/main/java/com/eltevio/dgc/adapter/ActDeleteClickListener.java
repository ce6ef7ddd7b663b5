/*
 * Click handler that asks the owning ActsAdapter to delete the bound act at the position captured
 * when the handler was built.
 */
package com.eltevio.dgc.adapter;

import android.view.View;

import com.eltevio.dgc.entity.ActsInfo;

class ActDeleteClickListener implements View.OnClickListener {
	final ActsInfo act;
	final int position;
	final ActsAdapter owner;
	ActDeleteClickListener(ActsAdapter owner, ActsInfo act, int position){
		this.owner = owner;
		this.act = act;
		this.position =position;
	}
	@Override
	public void onClick(View v) {
		this.owner.deleteFavorite(act,position);
	}

}
