/*
 * Applies a channel-list page response to ChannelListFragment: the list replaces the adapter data
 * on the first page or is appended otherwise, and the list view's refresh, load-more, no-more-data
 * and error states follow the response flags. Unparseable JSON is turned into a failed response
 * carrying the JSON-error message, so it takes the same path as a server-side failure.
 */
package com.eltevio.dgc.fragment.channel;

import com.google.gson.Gson;
import com.eltevio.dgc.entity.api.PinDaoListApi;
import com.eltevio.dgc.util.http.ApiCallback;
import com.waychel.tools.exception.HttpException;
import com.waychel.tools.http.ResponseInfo;
import com.waychel.tools.log.Logger;

import selnotia.hjlly.R;

class PinDaoListCallback
        extends ApiCallback {

    final ChannelListFragment section;

    PinDaoListCallback(ChannelListFragment section) {
        this.section = section;
    }

    @Override
    public void onSuccess(ResponseInfo response) {
        Gson gson = new Gson();
        PinDaoListApi api;
        try {
            api = gson.fromJson((String) response.result, PinDaoListApi.class);
        } catch (Exception e) {
            api = new PinDaoListApi();
            api.setRet(false);
            api.setMsg(section.getString(R.string.oc_json_error));
        }
        Logger.log("-1--" + response.result);
        // Items whose kind differs from "huashuo_pd" get their old kind as title and then kind
        // "huashuo_pd", so every item ends with that kind; a null list skips the loop.
        for (int i = 0; (api.getList() != null) && (i < api.getList().size()); i++) {
            if (!api.getList().get(i).getKind().equals("huashuo_pd")) {
                api.getList().get(i).setTitle(api.getList().get(i).getKind());
                api.getList().get(i).setKind("huashuo_pd");
            }
        }
        section.listView.setPullLoadEnable(true);
        if (api.isRet()) {
            if (section.firstPage) {
                section.listView.stopRefresh();
                section.channelAdapter.setChannels(api.getList());
            } else {
                section.listView.stopLoadMore();
                section.channelAdapter.appendChannels(api.getList());
                Logger.log("返回api.getPindaoInfo()数据：" + api.getList());
            }
            if (api.isNot_have()) {
                section.listView.showNoMoreData();
            }
        } else {
            section.listView.stopRefreshFailed();
            if (api.isNot_have()) {
                section.listView.showNoMoreData();
            } else {
                section.listView.setDataError("" + api.getMsg());
            }
        }
        // Only for fromType 1 does classFullyLoaded follow not_have; every other source resets it
        // to false.
        if (section.fromType == 1) {
            section.classFullyLoaded = api.isNot_have();
            section.listView.setFooterHint("", true);
        } else {
            section.classFullyLoaded = false;
        }
    }

    @Override
    public void onFailure(HttpException exception, String message) {
        section.listView.stopRefreshFailed();
        section.listView.stopLoadMore();
        section.showToast(message);
    }
}
