/*
 * Receives the result of deleting an item from ActsAdapter. On success it toasts, removes the item
 * at the captured position from the owner's list and refreshes; on failure or an API error it only
 * shows a toast.
 */
package com.eltevio.dgc.adapter;

import android.widget.Toast;

import com.eltevio.api.ApiException;
import com.eltevio.dgc.entity.api.ResultApi;

class DeleteSubscriber extends com.eltevio.api.ApiSubscriber{
	final int position;
	final ActsAdapter owner;
	DeleteSubscriber(ActsAdapter owner,int position){
		this.owner = owner;
		this.position   =position;
	}
	@Override
	public void onNext(Object o) {
		// The emitted value is cast to ResultApi, so any other type throws ClassCastException.
		handleResult((ResultApi) o);
	}

	@Override
	protected void onError(ApiException e) {
		Toast.makeText(this.owner.context, e.getErrorMsg(), Toast.LENGTH_SHORT)
				.show();

	}

	@Override
	public void onCompleted() {

	}


	public void handleResult(ResultApi result) {
		if (result.isRet()) {
			Toast.makeText(this.owner.context,
					"删除成功", Toast.LENGTH_SHORT).show();
			this.owner.acts.remove(position);
			this.owner.notifyDataSetChanged();
		} else {
			Toast.makeText(this.owner.context, "删除失败",
					Toast.LENGTH_SHORT).show();
		}
	}
}
