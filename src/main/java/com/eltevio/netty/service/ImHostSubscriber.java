package com.eltevio.netty.service;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.ImHostInfoApi;
import com.waychel.tools.log.Logger;

class ImHostSubscriber extends ApiSubscriber<ImHostInfoApi> {

    final NotificationService service;

    ImHostSubscriber(NotificationService service) {
        this.service = service;
    }

    @Override
    public void onNext(ImHostInfoApi api) {
        if (api.isRet()) {
            service.connect(api.getHost(), api.getPort());
        } else {
            Logger.info("NotificationService:get_im_host " + api.getMsg());
        }
    }

    @Override
    protected void onError(ApiException e) {
        Logger.info("NotificationService:get_im_host " + e.getErrorMsg());
    }

    @Override
    public void onCompleted() {
    }
}
