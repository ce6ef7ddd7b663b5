/*
 * Shows a paged list of posts with pull-to-refresh and load-more. loadPage reads the cache ahead
 * of a network request for 20 posts at the current page. It hands the results to
 * PostsCollectionSubscriber, which uses refreshing to choose between replacing and appending.
 * onRefresh and onLoadMore set page and refreshing before each request, and the subscriber rolls
 * page back on error.
 */
package com.eltevio.xiaonei.channel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.LifecycleEvent;
import com.eltevio.dgc.activity.basic.BaseTemplateFragment;
import com.eltevio.dgc.adapter.base.PostAndFlagAdapter;
import com.eltevio.dgc.entity.ActFlag;
import com.eltevio.dgc.entity.api.PostsCollectionApi;
import com.eltevio.dgc.entity.api.PostsSimpleInfo;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.cache.ApiRequest;
import com.waychel.tools.widget.listview.XListView;

import selnotia.hjlly.R;

import rx.Observable;

/**
 * 帖子收藏
 */
public class PostsCollectionFragment extends BaseTemplateFragment implements XListView.XListViewListener {
    XListView listView;
    PostAndFlagAdapter<PostsSimpleInfo, ActFlag> adapter;
    int page;
    String url;
    /**
     * True means the next result replaces the list; false means it is appended.
     */
    boolean refreshing = true;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.posts_collection, container, false);
    }

    @Override
    public void initViews(View v) {
        listView = (XListView) v.findViewById(R.id.posts_collection_lv);
        listView.setPullRefreshEnable(true);
        listView.setDataError(getString(R.string.oc_x_list_view_loading));
        adapter = PostAndFlagAdapter.create2(getActivity());
        listView.setAdapter(adapter);

        url = getString(R.string.hot_posts2) + SettingsPrefs.getInstance().getSUdid();
        // Only this first load passes true to readCache; refresh and load-more pass false.
        loadPage(true);

        listView.setXListViewListener(this);
        listView.setOnItemClickListener(new PostItemClickListener(this));
    }

    private void loadPage(boolean useCache) {
        String ibg_kind = getActivity().getString(R.string.ibg_kind);

        // Requests 20 posts starting at page * 20; for example, page 3 asks for offset 60. The
        // result goes through writeCache under url, and the subscription is bound to the view's
        // lifetime.
        Observable.concat(ApiRequest.readCache(useCache, url, PostsCollectionApi.class),
                ApiClient.getApiService().getHotPosts2(ibg_kind, 30,
                        "", page * 20, 20, "yes", true, "yes"
                )
        ).compose(ApiRequest.<PostsCollectionApi>writeCache(refreshing, url))
                .compose(this.<PostsCollectionApi>bindUntilEvent(LifecycleEvent.DESTROY_VIEW))
                .compose(this.<PostsCollectionApi>bindToLifecycle())
                .compose(RxSchedulers.<PostsCollectionApi>applySchedulers())
                .subscribe(new PostsCollectionSubscriber(this));
    }

    @Override
    public void onRefresh() {
        page = 0;
        refreshing = true;
        // Load-more is turned off while refreshing; the subscriber turns it back on.
        listView.setPullLoadEnable(false);
        loadPage(false);
    }

    @Override
    public void onLoadMore() {
        page++;
        refreshing = false;
        loadPage(false);
    }
}
