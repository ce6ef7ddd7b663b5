/*
 * Lists the current device user's system messages in a pull-to-refresh list, ten per page.
 * refreshData reads the url argument, builds the cache key and calls loadData, so initViews and
 * refreshData must run first. loadData puts a cache read ahead of the network request, writes
 * results back to the cache, stops at DESTROY and switches schedulers. SystemMsgSubscriber then
 * updates the package-visible adapter, loadingDialog and listView fields.
 */
package com.eltevio.dgc.activity.message.fragment;

import android.os.Bundle;
import android.view.View;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.LifecycleEvent;
import com.eltevio.cache.ApiRequest;
import com.eltevio.dgc.activity.message.adapter.SystemMessageAdapter;
import com.eltevio.dgc.entity.SystemInfoApi;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.dgc.widget.custom.LoadingDialog;

import selnotia.hjlly.R;

import rx.Observable;

public class SystemMsgFragment extends BaseListFragment {
    SystemMessageAdapter adapter;
    LoadingDialog loadingDialog;
    private String cacheKey;

    @Override
    public void initViews(View v) {
        super.initViews(v);
        loadingDialog = new LoadingDialog(getActivity());
        adapter = new SystemMessageAdapter(getActivity());
        listView.setAdapter(adapter);
    }

    /**
     * The url travels in the arguments Bundle so that refreshData can read it back later under the
     * same "url" key.
     */
    public static SystemMsgFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        SystemMsgFragment fragment = new SystemMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void refreshData() {
        // Without arguments nothing is loaded, and url and cacheKey keep their earlier values.
        if (getArguments() != null) {
            url = getArguments().getString("url");
            // Appending the device id keeps cached pages apart per url and per user.
            cacheKey = url + SettingsPrefs.getInstance().getSUdid();
            loadData(true);
        }
    }

    @Override
    public void loadData(boolean show_loading_dialog) {
        // concat subscribes to the network request only after the cache observable completes, so a
        // cached page can reach the subscriber before the fresh one. writeCache is given
        // isRefreshing.
        Observable.concat(ApiRequest.readCache(show_loading_dialog, cacheKey, SystemInfoApi.class),
                createSystemRequest(url))
                .compose(ApiRequest.<SystemInfoApi>writeCache(isRefreshing, cacheKey))
                .compose(this.<SystemInfoApi>bindUntilEvent(LifecycleEvent.DESTROY))
                .compose(RxSchedulers.<SystemInfoApi>applySchedulers())
                .doOnSubscribe(new SystemLoadingAction(this, show_loading_dialog))
                .subscribe(new SystemMsgSubscriber(this));
    }

    private Observable<SystemInfoApi> createSystemRequest(String url) {
        // Offset is pageIndex times the page size of 10, so pageIndex 2 requests items 20 to 29.
        return ApiClient.getApiService().getUserSysInfoList(SettingsPrefs.getInstance().getSUdid(), getHostContext().getString(R.string.ibg_kind), pageIndex * 10, 10);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
