/*
 * Branch step in the startup chain: when the upstream check reports no user, the chain stops, and
 * otherwise it continues with the presenter's canSync decision.
 */
package com.eltevio.dgc.mvp;

import rx.Observable;
import rx.functions.Func1;

class SkipOrCheckFunc implements Func1<Boolean, Observable<Boolean>> {
    final PinDaoListPresenter presenter;

    SkipOrCheckFunc(PinDaoListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<Boolean> call(Boolean noUser) {
        return checkOrSkip(noUser);
    }

    public Observable<Boolean> checkOrSkip(Boolean noUser) {
        // An empty observable completes without items, so UploadOrFetchFunc is never called. A
        // null Boolean throws on unboxing.
        return noUser ? Observable.<Boolean>empty() : presenter.canSync();
    }
}
