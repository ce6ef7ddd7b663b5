package com.eltevio.dgc.mvp.view2;

import com.bumptech.glide.g_2;
import com.bumptech.glide.load.b.b_2;
import com.eltevio.dgc.ImageUrlUtil;

import selnotia.hjlly.R;
import rx.c.a_2;

class LoadAvatarAction implements a_2 {
    final AvatarSaveSubscriber subscriber;

    LoadAvatarAction(AvatarSaveSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void call() {
        String url = ImageUrlUtil.getImageUrl(subscriber.owner.context, R.string.comm_cut_img_url, subscriber.imageId);
        g_2.b(subscriber.owner.context).a(url).c().a(b_2.ALL).a(subscriber.owner.avatarView);
    }
}
