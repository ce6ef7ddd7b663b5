/*
 * Maps an upload response to a Boolean. On success it clears the upload-channel flag, stores the
 * server's returned version in SettingsPrefs and emits true; on failure it emits false and leaves
 * prefs alone.
 */
package com.eltevio.dgc.mvp;

import com.eltevio.dgc.entity.api.UploadChannelResultApi;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

import rx.Observable;
import rx.functions.Func1;

class UploadResultToBoolean implements Func1<UploadChannelResultApi, Observable<Boolean>> {
    final PinDaoListPresenter presenter;

    UploadResultToBoolean(PinDaoListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<Boolean> call(UploadChannelResultApi uploadChannelResultApi) {
        return toUploadResult(uploadChannelResultApi);
    }

    public Observable<Boolean> toUploadResult(UploadChannelResultApi uploadChannelResultApi) {
        if (uploadChannelResultApi.isRet()) {
            // Clearing the flag makes CanSyncFunc report false until SaveSuccessAction sets it
            // again, and BuildCloudPinDaoInfo sends the stored version with the next upload.
            SettingsPrefs.getInstance().setUploadChannel(false);
            SettingsPrefs.getInstance().setPindaover(uploadChannelResultApi.getVer());
            return Observable.just(true);
        } else {
            return Observable.just(false);
        }
    }
}
