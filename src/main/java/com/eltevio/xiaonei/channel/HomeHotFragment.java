/*
 * Shows a pull-to-refresh XListView of posts under an image-carousel header, with an extra header
 * for lost network. refreshData builds the request URL and calls requestPosts, which emits a
 * cached reply first and then a network fetch, caches the result and hands each reply to
 * HotPostsSubscriber. The fields page and isRefresh hold paging state: onRefresh and onLoadMore
 * set them before each request. EventBus events, registered from onCreate to onDestroy, swap the
 * error header and trigger reloads or redraws, and visibility changes start or stop the carousel.
 */
package com.eltevio.xiaonei.channel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.LifecycleEvent;
import com.eltevio.cache.ApiRequest;
import com.eltevio.dgc.activity.basic.BaseTemplateFragment;
import com.eltevio.dgc.adapter.base.PostAndFlagAdapter;
import com.eltevio.dgc.entity.ActFlag;
import com.eltevio.dgc.entity.MainImgsInfo;
import com.eltevio.dgc.entity.api.PostsCollectionApi;
import com.eltevio.dgc.entity.api.PostsSimpleInfo;
import com.eltevio.dgc.entity.event.LoginStatusEvent;
import com.eltevio.dgc.entity.event.NetWorkEvent;
import com.eltevio.dgc.entity.event.PindaoListEvent;
import com.eltevio.dgc.entity.event.PostsRefreshEvent;
import com.eltevio.dgc.entity.event.SkinEvent;
import com.eltevio.dgc.fragment.hot.HotPostsFragment;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.dgc.widget.pager.ImgScrollLayout;
import com.eltevio.xiaonei.adapter.RecommendPostsAdapter;
import com.waychel.tools.log.Logger;
import com.waychel.tools.util.ScreenUtil;
import com.waychel.tools.widget.listview.XListView;

import selnotia.hjlly.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 热门Fragment
 */

public class HomeHotFragment extends BaseTemplateFragment implements XListView.XListViewListener {
    /**
     * Set by refreshData to the resource URL plus the device id; requestPosts uses it as the cache
     * key.
     */
    String url;
    View errorView;
    LinearLayout netErrorView;
    /**
     * Reset to 0 by onRefresh and PostsRefreshEvent, raised by 1 on each onLoadMore.
     */
    int page;
    /**
     * Passed to writeCache, so it decides whether a reply is cached: true for pull refresh and
     * login reloads, false for load-more pages.
     */
    boolean isRefresh = true;
    /**
     * Only read in this class, so each request reads the cache before going to the network.
     */
    boolean useCache = true;
    private ImgScrollLayout imgScrollLayout;
    private View headerView;
    private int imgHeight;

    XListView listView;

    PostAndFlagAdapter<PostsSimpleInfo, ActFlag> adapter;

    public HomeHotFragment() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The carousel is started or stopped on each visibility change. Hidden while added and
        // resumed posts a PindaoListEvent; shown while resumed schedules a list redraw.
        Logger.debug(this.isAdded() + "---isAdded()----" + this.isResumed() + ":isVisibleToUser" + isVisibleToUser);
        if (this.imgScrollLayout != null) {
            if (isVisibleToUser) {
                this.imgScrollLayout.startAutoScroll();
            } else {
                this.imgScrollLayout.stopAutoScroll();
            }
        }
        if (!isVisibleToUser && this.isAdded() && this.isResumed()) {
            EventBus.getDefault().post(new PindaoListEvent("pin_dao_load"));
        } else if (this.isResumed() && this.isAdded()) {
            this.refreshListDelayed();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregister in onDestroy; without it none of the Subscribe
        // handlers below receive events.
        EventBus.getDefault().register(this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_home_hot, container, false);
    }

    @Override
    public void initViews(View view) {
        listView = (XListView) view.findViewById(R.id.x_list_view);

        // 轮播图header
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_hot_imgscroll, null);
        errorView = LayoutInflater.from(getActivity()).inflate(R.layout.error_text, null);
        netErrorView = (LinearLayout) errorView.findViewById(R.id.net_error);
        imgScrollLayout = (ImgScrollLayout) headerView.findViewById(R.id.img_scroll_layout);
        // The carousel is a third of the screen width tall: on a 1080 px wide screen it is 360 px.
        imgHeight = (ScreenUtil.getScreenWidth(getActivity()) / 3);
        imgScrollLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imgHeight));
        netErrorView.setOnClickListener(new WifiSettingsClickListener(this));
        adapter = new RecommendPostsAdapter(getActivity());
        listView.setAdapter(adapter);
        // After this the list holds two headers; the code elsewhere reads a count of 2 as carousel
        // shown and 1 or less as carousel gone.
        listView.addHeaderView(headerView);
        listView.setPullRefreshEnable(true);
        listView.setDataError(getString(R.string.oc_x_list_view_loading));
        listView.setXListViewListener(this);
    }

    public static HomeHotFragment newInstance() {
        return new HomeHotFragment();
    }


    @Override
    public void refreshData() {
        url = getString(R.string.huashuo_main_tj_post_url) + SettingsPrefs.getInstance().getSUdid();
        requestPosts(true);
    }

    private void requestPosts(boolean refreshImgs) {
        // concat subscribes to the network observable only after the cache observable completes,
        // so a cached page shows first. The chain ends on the DESTROY_VIEW lifecycle event, so
        // replies after the view is destroyed are not delivered.
        Observable.concat(ApiRequest.readCache(useCache, url, PostsCollectionApi.class), buildPostsObservable(refreshImgs))
                .compose(ApiRequest.<PostsCollectionApi>writeCache(isRefresh, url)).compose(this.<PostsCollectionApi>bindUntilEvent(LifecycleEvent.DESTROY_VIEW))
                .compose(RxSchedulers.<PostsCollectionApi>applySchedulers())
                .subscribe(new HotPostsSubscriber(this));
    }

    private Observable<PostsCollectionApi> buildPostsObservable(final boolean refreshImgs) {
        // Wrapping the flag in just and flatMap defers FetchPostsFunc until subscription, so no
        // fetch starts when the chain is built.
        return Observable.just(refreshImgs)
                .flatMap(new FetchPostsFunc(this));
    }

    @Override
    public void onResume() {
        // adapter and imgScrollLayout are both set in initViews, so a non-null adapter means the
        // carousel exists before it is touched.
        if (adapter != null) {
            imgScrollLayout.startAutoScroll();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        if (adapter != null) {
            imgScrollLayout.stopAutoScroll();
        }
        super.onStop();
    }

    void updateHeaderImgs(List<MainImgsInfo> imgUrlLists) {

        Logger.info("xListView.getHeaderViewsCount():" + listView.getHeaderViewsCount());
        if (listView != null) {
            try {
                // An empty or null list removes the carousel header if present. Otherwise the
                // header is re-added if missing, and each item's subject and image id are
                // collected in order. Any exception is logged and the list is left as it is.
                if (imgUrlLists == null || imgUrlLists.size() == 0) {
                    if (listView.getHeaderViewsCount() >= 2) {
                        listView.removeHeaderView(headerView);
                    }

                } else {

                    if (listView.getHeaderViewsCount() <= 1) {
                        listView.addHeaderView(headerView);
                    }
                    List<String> imgUrls = new ArrayList<String>();
                    List<String> subjects = new ArrayList<String>();
                    for (int i = 0; i < imgUrlLists.size(); i++) {
                        subjects.add("" + imgUrlLists.get(i).getSubject());
                        imgUrls.add(imgUrlLists.get(i).getImg_id());
                    }
                    if (imgUrlLists.size() > 0) {
                        imgScrollLayout.setImages(imgUrlLists, subjects, imgUrls);
                    }
                }
            } catch (Exception e) {
                Logger.error(e.getMessage(), e);
            }

        }

    }


    @Override
    public void onRefresh() {
        page = 0;
        isRefresh = true;
        // Load-more stays off after a refresh until something turns it back on, for example the
        // NetWorkEvent handler when the network is up.
        listView.setPullLoadEnable(false);
        requestPosts(true);
    }

    @Override
    public void onLoadMore() {
        page++;
        // Load-more pages are not written to the cache, so the cached copy stays the first page.
        isRefresh = false;
        requestPosts(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(HomeHotFragment.this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetWorkEvent event) {
        // A missing status or "No" counts as offline. With the carousel present, it is removed and
        // re-added so the error header sits above it.
        if ((SettingsPrefs.getInstance().getSNetStatus() == null) || (SettingsPrefs.getInstance().getSNetStatus().equals("No"))) {
            listView.setPullLoadEnable(false);
            if (listView.getHeaderViewsCount() == 2) {
                listView.removeHeaderView(headerView);
                listView.addHeaderView(errorView);
                listView.addHeaderView(headerView);
            } else if (listView.getHeaderViewsCount() <= 1) {
                listView.addHeaderView(errorView);
            }
        } else {
            listView.setPullLoadEnable(true);
            if (errorView != null) {
                listView.removeHeaderView(errorView);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginStatusEvent loginStatusEvent) {
        // A login event that arrives while the fragment is detached or not added starts no
        // request.
        if (isAdded() && !isDetached()) {
            //登陆重新刷新帖子
            isRefresh = true;
            requestPosts(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PostsRefreshEvent postsRefreshEvent) {
        // Only events whose action is HotPostsFragment's class name count; the page is reset and
        // the login handler is reused to set isRefresh and reload with images.
        if (postsRefreshEvent != null && postsRefreshEvent.action.equals(HotPostsFragment.class.getName())) {
            page = 0;
            onEventMainThread(new LoginStatusEvent());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SkinEvent skinEvent) {
        refreshListDelayed();
    }

    public void refreshListDelayed() {
        if (adapter != null) {
            // The redraw runs 400 ms later on the main thread through NotifyDataAction; before
            // initViews has created the adapter nothing is scheduled.
            AndroidSchedulers.mainThread().createWorker().schedule(
                    new NotifyDataAction(HomeHotFragment.this), 400, TimeUnit.MILLISECONDS);
        }
    }


}
