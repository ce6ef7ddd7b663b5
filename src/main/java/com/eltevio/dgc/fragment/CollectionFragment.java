/*
 * Shows a list of discover items in an XListView whose pull-to-refresh and load-more gestures are
 * both switched off. refreshData builds one RxJava chain: it first reads a cached DiscoverApi for
 * a per-device URL, then fetches the app link list from the API service. Items from both sources
 * pass through a cache-writing step and a binding to the DESTROY_VIEW lifecycle event, and then
 * through the shared schedulers. LoadingHeaderAction runs when the subscription starts, and
 * DiscoverSubscriber receives the results. initViews must run before refreshData, because the
 * subscriber and the retry listener work on this fragment's views and adapter.
 */
package com.eltevio.dgc.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.LifecycleEvent;
import com.eltevio.cache.ApiRequest;
import com.eltevio.dgc.activity.basic.BaseTemplateFragment;
import com.eltevio.dgc.entity.api.DiscoverApi;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.xiaonei.adapter.DiscoverAdapter;
import com.waychel.tools.widget.listview.XListView;

import selnotia.hjlly.R;

import rx.Observable;

public class CollectionFragment extends BaseTemplateFragment implements XListView.XListViewListener {
    XListView listView;
    DiscoverAdapter adapter;
    public static CollectionFragment newInstance() {
        return new CollectionFragment();
    }

    TextView errorText;
    ImageView errorImage;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.posts_collection, container, false);
    }

    @Override
    public void initViews(View view) {
        errorText = ((TextView) view.findViewById(R.id.tv_error));
        errorImage = ((ImageView) view.findViewById(R.id.iv_error));
        listView = (XListView) view.findViewById(R.id.posts_collection_lv);
        adapter=new DiscoverAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setXListViewListener(this);
        // With both gestures disabled, the list shows only what refreshData delivers.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        errorImage.setOnClickListener(new RetryClickListener(this));
    }

    @Override
    public void refreshData() {
        // The cache key is the discover URL string resource with the device's SUdid appended, so
        // each device id gets its own cached entry.
        String url = getString(R.string.xn_discover_url) + SettingsPrefs.getInstance().getSUdid();
        // concat subscribes to the network request only after the cache read completes, so a
        // cached DiscoverApi is emitted before the fresh one. writeCache is composed after concat,
        // so it sees items from both sources under the same url key.
        Observable.concat(ApiRequest.readCache(true, url, DiscoverApi.class), ApiClient.getApiService().getAppLinkList(getString(R.string.ibg_kind)))
                .compose(ApiRequest.<DiscoverApi>writeCache(true, url)).compose(this.<DiscoverApi>bindUntilEvent(LifecycleEvent.DESTROY_VIEW))
                .compose(RxSchedulers.<DiscoverApi>applySchedulers()).doOnSubscribe(new LoadingHeaderAction(this)).subscribe(new DiscoverSubscriber(this));
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
