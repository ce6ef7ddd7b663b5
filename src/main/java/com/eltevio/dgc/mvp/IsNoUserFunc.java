/*
 * Replaces the incoming Boolean with a fresh one that says whether no user name is stored in
 * SettingsPrefs; the input value is ignored and only triggers the check.
 */
package com.eltevio.dgc.mvp;

import com.eltevio.dgc.util.prefs.SettingsPrefs;

import rx.Observable;
import rx.functions.Func1;

class IsNoUserFunc implements Func1<Boolean, Observable<Boolean>> {
    final PinDaoListPresenter presenter;

    IsNoUserFunc(PinDaoListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<Boolean> call(Boolean aBoolean) {
        return isNoUser(aBoolean);
    }

    public Observable<Boolean> isNoUser(Boolean aBoolean) {

        // The pref is read when the function runs, so a login between steps changes the result.
        return Observable.just(SettingsPrefs.getInstance().getUserName() == null);
    }
}
