/*
 * Adapts the presenter's native-channel request to an RxJava flatMap step, so it can follow the
 * cache-reset step in the presenter's startup chain and replace the incoming Boolean with the
 * native channel list request.
 */
package com.eltevio.dgc.mvp;

import com.eltevio.dgc.entity.api.NativePinDaoListApi;
import com.waychel.tools.log.Logger;

import rx.Observable;
import rx.functions.Func1;

class LoadNativeChannels implements Func1<Boolean, Observable<NativePinDaoListApi>> {
    final PinDaoListPresenter presenter;

    LoadNativeChannels(PinDaoListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<NativePinDaoListApi> call(Boolean aBoolean) {

        return loadNative(aBoolean);
    }

    public Observable<NativePinDaoListApi> loadNative(Boolean aBoolean) {
        // The incoming Boolean is only logged; whatever its value, the returned observable is
        // always the same API request.
        Logger.d("清除关注频道数据" + aBoolean);
        return presenter.loadNativeChannels();
    }
}
