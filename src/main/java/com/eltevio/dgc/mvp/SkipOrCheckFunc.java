package com.eltevio.dgc.mvp;

import rx.Observable;
import rx.functions.Func1;

class SkipOrCheckFunc implements Func1<Boolean, Observable<Boolean>> {
    final PinDaoListPresenter presenter;

    SkipOrCheckFunc(PinDaoListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<Boolean> call(Boolean aBoolean) {
        return checkOrSkip(aBoolean);
    }

    public Observable<Boolean> checkOrSkip(Boolean aBoolean) {
        return aBoolean ? Observable.<Boolean>empty() : presenter.canSync();
    }
}
