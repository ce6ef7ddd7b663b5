/*
 * An Rx mapping step for FeaturedChannelFragment. It takes the channel class-list response,
 * records in settings whether classes exist, and stores the first class's id, URL and list on the
 * fragment and shows them. It then chains to the fragment's channel-list request on the io
 * scheduler. That request is returned for every response, so the chain goes on even after a failed
 * or empty class list.
 */
package com.eltevio.xiaonei.channel;

import com.eltevio.dgc.entity.api.ChannelClassListApi;
import com.eltevio.dgc.entity.api.PinDaoListApi;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

import selnotia.hjlly.R;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class ClassListMapper implements Func1 {

    final FeaturedChannelFragment outer;

    ClassListMapper(FeaturedChannelFragment outer) {
        this.outer = outer;
    }

    @Override
    public Object call(Object o) {
        return handleClassList((ChannelClassListApi) o);
    }

    /**
     * A false ret and an empty list both clear the classify flag, but only the empty-list case
     * shows a toast.
     */
    public Observable<PinDaoListApi> handleClassList(ChannelClassListApi classInfo) {
        if (classInfo.isRet()) {
            if (classInfo.getList() != null && classInfo.getList().size() > 0) {
                SettingsPrefs.getInstance().setChannelClassify(true);
                // The first class becomes the default one.
                outer.classId = classInfo.getList().get(0).getClass_id();
                // The parts are joined with no separator: for class id 7 the URL is the
                // featured-url string, then "class_id7", then getSUdid's value.
                outer.classUrl = outer.getString(R.string.xn_featured_channel_url) + "class_id" + outer.classId + SettingsPrefs.getInstance().getSUdid();
                outer.showData(classInfo.getList());
                outer.classes = classInfo.getList();
            } else {
                outer.showToast("分类信息为空");
                SettingsPrefs.getInstance().setChannelClassify(false);
            }
        } else {
            SettingsPrefs.getInstance().setChannelClassify(false);
        }

        // Subscribing on io keeps the list request off the calling thread.
        return outer.fetchPinDaoList().subscribeOn(Schedulers.io());
    }
}
