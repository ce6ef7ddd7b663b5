/*
 * Lists the user's praise or reply notices in a pull-to-refresh list, ten per page, with the feed
 * picked by the url argument. refreshData reads that argument, builds the cache key and calls
 * loadData, so initViews and refreshData must run first. loadData puts a cache read ahead of the
 * network request, writes results back, stops at DESTROY and switches schedulers. TrendsSubscriber
 * then updates the package-visible adapter, loadingDialog and listView fields.
 */
package com.eltevio.dgc.activity.message.fragment;

import android.os.Bundle;
import android.view.View;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.LifecycleEvent;
import com.eltevio.cache.ApiRequest;
import com.eltevio.dgc.adapter.TrendsAdapter;
import com.eltevio.dgc.entity.TrendsInfo;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.dgc.widget.custom.LoadingDialog;

import selnotia.hjlly.R;

import rx.Observable;

public class TrendsFragment extends BaseListFragment {
    TrendsAdapter adapter;
    LoadingDialog loadingDialog;
    private String cacheKey;

    @Override
    public void initViews(View v) {
        super.initViews(v);
        loadingDialog = new LoadingDialog(getActivity());
        adapter = new TrendsAdapter(getActivity());
        listView.setAdapter(adapter);
    }

    public static TrendsFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        TrendsFragment fragment = new TrendsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void refreshData() {
        if (getArguments() != null) {
            url = getArguments().getString("url");
            // Appending the device id keeps each feed's cache separate per user, and the url keeps
            // praise and reply caches apart.
            cacheKey = url + SettingsPrefs.getInstance().getSUdid();
            loadData(true);
        }
    }

    @Override
    public void loadData(boolean show_loading_dialog) {
        // The cache observable must complete before concat subscribes to the network request. A
        // cached page can therefore be delivered before the fresh one.
        Observable.concat(ApiRequest.readCache(show_loading_dialog, cacheKey, TrendsInfo.class),
                createTrendsRequest(url))
                .compose(ApiRequest.<TrendsInfo>writeCache(isRefreshing, cacheKey))
                .compose(this.<TrendsInfo>bindUntilEvent(LifecycleEvent.DESTROY))
                .compose(RxSchedulers.<TrendsInfo>applySchedulers())
                .doOnSubscribe(new TrendsLoadingAction(this, show_loading_dialog))
                .subscribe(new TrendsSubscriber(this));
    }

    private Observable<TrendsInfo> createTrendsRequest(String url) {
        // Only a url equal to the praise-aware resource string selects the praise feed. Any other
        // url, including an unexpected one, falls through to the reply feed.
        if (url.equals(getString(R.string.xn_user_praise_aware_url))) {
            // Offset is pageIndex times 10, so pageIndex 3 asks for items 30 to 39.
            return ApiClient.getApiService().getUserPraiseAware(SettingsPrefs.getInstance().getSUdid(), pageIndex * 10, 10);
        } else {
            return ApiClient.getApiService().getUserReplyAware(SettingsPrefs.getInstance().getSUdid(), pageIndex * 10, 10);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
