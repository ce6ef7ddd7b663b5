/*
 * Wraps a channel list in a CloudPinDaoInfo for cloud sync and stamps it with the channel-list
 * version and device id stored in SettingsPrefs. call only forwards to buildCloudInfo, so the
 * mapping can serve as an Rx map step.
 */
package com.eltevio.dgc.mvp;

import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.entity.CloudPinDaoInfo;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

import java.util.List;

import rx.functions.Func1;

class BuildCloudPinDaoInfo implements Func1<List<Channel>, CloudPinDaoInfo> {
    final PinDaoListPresenter presenter;

    BuildCloudPinDaoInfo(PinDaoListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public CloudPinDaoInfo call(List<Channel> channels) {
        return buildCloudInfo(channels);
    }

    public CloudPinDaoInfo buildCloudInfo(List<Channel> channels) {
        CloudPinDaoInfo cloudPinDaoInfo = new CloudPinDaoInfo();
        cloudPinDaoInfo.setList(channels);
        // The version is read when the map runs, so it reflects any version stored earlier in the
        // same chain, for example by ParseCloudPinDaoApi or UploadResultToBoolean.
        cloudPinDaoInfo.setVer(String.valueOf(SettingsPrefs.getInstance().getPindaover()));
        cloudPinDaoInfo.setIbg_udid(SettingsPrefs.getInstance().getSUdid());
        return cloudPinDaoInfo;
    }
}
