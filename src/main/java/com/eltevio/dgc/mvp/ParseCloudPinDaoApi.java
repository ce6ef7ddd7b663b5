/*
 * Turns a cloud channel-sync response into a CloudPinDaoInfo. When the call succeeded and the
 * payload is non-empty, it stores the server's version in SettingsPrefs and parses the payload
 * JSON with Gson; otherwise it emits nothing. BuildCloudPinDaoInfo later attaches the stored
 * version to uploads.
 */
package com.eltevio.dgc.mvp;

import com.google.gson.Gson;
import com.eltevio.dgc.entity.CloudPinDaoInfo;
import com.eltevio.dgc.entity.api.CloudPinDaoApi;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.waychel.tools.log.Logger;

import rx.Observable;
import rx.functions.Func1;

class ParseCloudPinDaoApi implements Func1<CloudPinDaoApi, Observable<CloudPinDaoInfo>> {
    final PinDaoListPresenter presenter;

    ParseCloudPinDaoApi(PinDaoListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<CloudPinDaoInfo> call(CloudPinDaoApi cloudPinDaoApi) {
        return parseCloudInfo(cloudPinDaoApi);
    }

    public Observable<CloudPinDaoInfo> parseCloudInfo(CloudPinDaoApi cloudPinDaoApi) {
        Logger.d("云同步频道:" + cloudPinDaoApi.getMsg() + SettingsPrefs.getInstance().getPindaover());
        // All three checks must pass. A failed call, a null payload or an empty string each give
        // an empty stream and leave the stored version unchanged.
        if (cloudPinDaoApi.isRet() && cloudPinDaoApi.getPindaoInfo() != null && !cloudPinDaoApi.getPindaoInfo().isEmpty()) {
            Logger.d("云同步频道网络 ver:" + cloudPinDaoApi.getVer());
            // The server version replaces the stored one here, before the payload is parsed.
            SettingsPrefs.getInstance().setPindaover(cloudPinDaoApi.getVer());
            Gson gson = new Gson();
            // The payload is a JSON string mapped directly onto CloudPinDaoInfo; a Gson parse
            // exception thrown inside this function reaches subscribers as the stream's error.
            return Observable.just(gson.fromJson(cloudPinDaoApi.getPindaoInfo(), CloudPinDaoInfo.class));
        } else {
            return Observable.empty();
        }
    }
}
