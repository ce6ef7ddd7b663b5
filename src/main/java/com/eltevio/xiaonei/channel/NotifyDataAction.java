/*
 * An RxJava Action0 that tells the owner's adapter its data changed, so the list redraws.
 */
package com.eltevio.xiaonei.channel;

import rx.functions.Action0;

class NotifyDataAction implements Action0 {
    final HomeHotFragment owner;

    NotifyDataAction(HomeHotFragment owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        owner.adapter.notifyDataSetChanged();
    }
}
