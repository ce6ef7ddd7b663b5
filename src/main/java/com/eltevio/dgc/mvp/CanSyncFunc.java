/*
 * Supplies a one-item Boolean Observable that says whether channels may be synced: true only when
 * the upload flag in SettingsPrefs is set and a user name is stored.
 */
package com.eltevio.dgc.mvp;

import com.eltevio.dgc.util.prefs.SettingsPrefs;

import rx.Observable;
import rx.functions.Func0;

class CanSyncFunc implements Func0<Observable<Boolean>> {
    final PinDaoListPresenter presenter;

    CanSyncFunc(PinDaoListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<Boolean> call() {
        return checkSyncAllowed();
    }

    public Observable<Boolean> checkSyncAllowed() {
        // As a Func0 factory, each call re-reads both prefs instead of reusing an earlier answer.
        return Observable.just(SettingsPrefs.getInstance().isUploadChannel() && SettingsPrefs.getInstance().getUserName() != null);
    }
}
