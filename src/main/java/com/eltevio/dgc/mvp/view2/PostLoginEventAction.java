/*
 * Delayed action that AvatarSaveSubscriber schedules 1.5 s after a successful avatar save. It
 * posts a new LoginStatusEvent on the default EventBus.
 */
package com.eltevio.dgc.mvp.view2;

import com.eltevio.dgc.entity.event.LoginStatusEvent;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action0;

class PostLoginEventAction implements Action0 {
    final AvatarSaveSubscriber subscriber;

    PostLoginEventAction(AvatarSaveSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void call() {
        EventBus.getDefault().post(new LoginStatusEvent());
    }
}
