package com.eltevio.dgc.mvp;

import com.waychel.tools.log.Logger;

import rx.functions.Action1;

class SaveFailedAction implements Action1<Throwable> {

    @Override
    public void call(Throwable e) {
        Logger.e("保存关注频道列表失败", e);
    }
}
