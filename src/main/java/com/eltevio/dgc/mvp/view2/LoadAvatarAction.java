/*
 * Delayed action that AvatarSaveSubscriber schedules after a successful save. It builds the image
 * URL from the saved id and loads it into the owner's avatar view with Glide.
 */
package com.eltevio.dgc.mvp.view2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.dgc.ImageUrlUtil;

import selnotia.hjlly.R;
import rx.functions.Action0;

class LoadAvatarAction implements Action0 {
    final AvatarSaveSubscriber subscriber;

    LoadAvatarAction(AvatarSaveSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void call() {
        String url = ImageUrlUtil.getImageUrl(subscriber.owner.context, R.string.comm_cut_img_url, subscriber.imageId);
        Glide.with(subscriber.owner.context).load(url).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(subscriber.owner.avatarView);
    }
}
