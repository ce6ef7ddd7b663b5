package com.eltevio.dgc.mvp.presenter;

import android.content.Context;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.entity.CloudPinDaoInfo;
import com.eltevio.dgc.entity.api.CloudPinDaoApi;
import com.eltevio.dgc.entity.api.UploadChannelResultApi;
import com.eltevio.dgc.mvp.view.AccessoryCallback;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 频道关注：按用户在云端的频道列表显示是否已关注（onStart 已关注，onFinish 未关注），关注即加入该列表
 */
public class ChannelPresenter {
    final Context context;
    final AccessoryCallback callback;

    public ChannelPresenter(Context context, AccessoryCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void checkFollow(Channel channel) {
        ApiClient.getApiService().getUserChannelList(SettingsPrefs.getInstance().getSUdid(), 0)
                .compose(RxSchedulers.<CloudPinDaoApi>applySchedulers())
                .subscribe(new FollowStateSubscriber(this, channel));
    }

    public void follow(Channel channel) {
        ApiClient.getApiService().getUserChannelList(SettingsPrefs.getInstance().getSUdid(), 0)
                .flatMap(new SaveFollowFunc(channel))
                .compose(RxSchedulers.<UploadChannelResultApi>applySchedulers())
                .subscribe(new FollowSubscriber(this));
    }

    static CloudPinDaoInfo readInfo(CloudPinDaoApi api) {
        CloudPinDaoInfo info = null;
        if (api.isRet() && api.getPindaoInfo() != null && !api.getPindaoInfo().isEmpty()) {
            info = new Gson().fromJson(api.getPindaoInfo(), CloudPinDaoInfo.class);
        }
        if (info == null) {
            info = new CloudPinDaoInfo();
        }
        if (info.getList() == null) {
            info.setList(new ArrayList<Channel>());
        }
        return info;
    }

    static boolean isFollowed(CloudPinDaoInfo info, Channel channel) {
        for (Channel followed : info.getList()) {
            if (channel.getId().equals(followed.getId())) {
                return true;
            }
        }
        return false;
    }
}
