package com.eltevio.dgc.mvp.presenter;

import com.eltevio.api.ApiClient;
import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.entity.CloudPinDaoInfo;
import com.eltevio.dgc.entity.api.CloudPinDaoApi;
import com.eltevio.dgc.entity.api.UploadChannelResultApi;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.google.gson.Gson;

import rx.Observable;
import rx.functions.Func1;

class SaveFollowFunc implements Func1<CloudPinDaoApi, Observable<UploadChannelResultApi>> {
    final Channel channel;

    SaveFollowFunc(Channel channel) {
        this.channel = channel;
    }

    @Override
    public Observable<UploadChannelResultApi> call(CloudPinDaoApi api) {
        String uid = SettingsPrefs.getInstance().getSUdid();
        CloudPinDaoInfo info = ChannelPresenter.readInfo(api);
        if (!ChannelPresenter.isFollowed(info, channel)) {
            info.getList().add(channel);
        }
        info.setIbg_udid(uid);
        return ApiClient.getApiService().saveUserChannelList(uid, new Gson().toJson(info));
    }
}
