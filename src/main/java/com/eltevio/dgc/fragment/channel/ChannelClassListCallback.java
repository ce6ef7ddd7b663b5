/*
 * Handles the channel-class list response for ChannelListFragment: a parsed, successful, non-empty
 * list is stored on the fragment and shown with its first class preselected, and the classify
 * setting records whether classes are available. Channel loading then starts in every case except
 * unparseable JSON.
 */
package com.eltevio.dgc.fragment.channel;

import com.google.gson.Gson;
import com.eltevio.dgc.entity.api.ChannelClassListApi;
import com.eltevio.dgc.util.http.ApiCallback;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.waychel.tools.http.ResponseInfo;

import selnotia.hjlly.R;

class ChannelClassListCallback
        extends ApiCallback {

    final ChannelListFragment section;

    ChannelClassListCallback(ChannelListFragment section) {
        this.section = section;
    }

    @Override
    public void onSuccess(ResponseInfo response) {
        ChannelClassListApi api;
        Gson gson = new Gson();
        try {
            // A parse failure leaves classify off, shows the JSON-error toast and returns before
            // loadChannels, so no channel request follows.
            api = gson.fromJson((String) response.result, ChannelClassListApi.class);
        } catch (Exception e) {
            SettingsPrefs.getInstance().setChannelClassify(false);
            section.showToast(section.getString(R.string.oc_json_error));
            return;
        }
        if (api.isRet()) {
            if ((api.getList() != null) && (api.getList().size() > 0)) {
                SettingsPrefs.getInstance().setChannelClassify(true);
                // The first class in the list becomes the initial selection.
                section.classId = api.getList().get(0).getClass_id();
                section.showClasses(api.getList());
                section.classes = api.getList();
            } else {
                SettingsPrefs.getInstance().setChannelClassify(false);
                section.showToast("分类信息为空");
            }
        } else {
            SettingsPrefs.getInstance().setChannelClassify(false);
        }
        section.loadChannels();
    }
}
