package com.eltevio.dgc.mvp.view2;

import com.eltevio.dgc.entity.event.LoginStatusEvent;

import org.greenrobot.eventbus.EventBus;

import rx.c.a_2;

class PostLoginEventAction implements a_2 {
    final AvatarSaveSubscriber subscriber;

    PostLoginEventAction(AvatarSaveSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void call() {
        EventBus.getDefault().post(new LoginStatusEvent());
    }
}
