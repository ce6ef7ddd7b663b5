/*
 * Shows a two-pane channel screen: a class list beside a paged channel list. The first load
 * fetches the classes and, through ClassListMapper, a channel page; later loads fetch channel
 * pages for the current classId. Results go to PinDaoSubscriber, which updates the adapters and
 * the refreshing, initialLoad and hasNoMoreData flags that onLoadMore and selectClass read.
 * subscription lets both of them cancel a running load before starting another. When a class has
 * no more data, scrolling further moves the selection to the next class.
 */
package com.eltevio.xiaonei.channel;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.LifecycleEvent;
import com.eltevio.dgc.activity.basic.BaseTemplateFragment;
import com.eltevio.dgc.adapter.FeaturedChannelAdapter;
import com.eltevio.dgc.adapter.ChannelClassAdapter;
import com.eltevio.dgc.entity.api.ChannelClassListApi;
import com.eltevio.dgc.entity.api.PinDaoListApi;
import com.eltevio.dgc.entity.event.ChannelClassInfo;
import com.eltevio.dgc.entity.event.PindaoListEvent;
import com.eltevio.dgc.entity.event.SkinEvent;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.cache.ApiRequest;
import com.waychel.tools.log.Logger;
import com.waychel.tools.widget.listview.XListView;

import selnotia.hjlly.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 精选频道
 */
public class FeaturedChannelFragment extends BaseTemplateFragment implements XListView.XListViewListener {
    ImageView errorImage;
    TextView errorText;
    XListView listView;
    ListView classListView;
    FeaturedChannelAdapter featuredAdapter;
    ChannelClassAdapter classAdapter;
    /**
     * Classes in the class list. onLoadMore only steps through them when this is non-null.
     */
    List<ChannelClassInfo> classes;
    int page;
    String baseUrl;
    String classUrl;
    String classId;
    int position;
    /**
     * True when the next result replaces the list, false when it is appended. selectClass sets it
     * true and onLoadMore sets it false.
     */
    boolean refreshing = true;
    boolean hasNoMoreData;
    /**
     * True for the first load of a class. It is cleared by onLoadMore and by
     * PinDaoSubscriber.onCompleted, and it is passed to readCache.
     */
    boolean initialLoad = true;
    /**
     * Current load, kept so that a class switch or a page step can cancel it first.
     */
    Subscription subscription;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logger.debug(isAdded() + "---isAdded()----" + isResumed() + ":" + "isVisibleToUser" + isVisibleToUser);
        // The pin_dao_load event is posted only when the fragment leaves view while it is added
        // and resumed, so hint changes before attach post nothing.
        if (!isVisibleToUser && isAdded() && isResumed()) {
            EventBus.getDefault().post(new PindaoListEvent("pin_dao_load"));
        }
        if (isVisibleToUser) {
            refreshListDelayed();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    public static FeaturedChannelFragment newInstance() {
        return new FeaturedChannelFragment();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.xn_featured_channel_layout, container, false);
    }

    @Override
    public void initViews(View v) {

        if (getActivity() != null) {
            listView = (XListView) v.findViewById(R.id.posts_collection_lv);
            errorImage = (ImageView) v.findViewById(R.id.iv_error);
            errorText = (TextView) v.findViewById(R.id.tv_error);
            classListView = (ListView) v.findViewById(R.id.channel_class_lv);
            featuredAdapter = new FeaturedChannelAdapter(getActivity());
            listView.setAdapter(featuredAdapter);
            listView.setXListViewListener(this);

            errorImage.setOnClickListener(new ErrorRetryListener(this));

            listView.setPullRefreshEnable(false);
            listView.setOnItemClickListener(new ChannelOpenListener(this));
            baseUrl = getString(R.string.xn_featured_channel_url) + SettingsPrefs.getInstance().getSUdid();
            classUrl = getString(R.string.xn_featured_channel_url) + "class_id" + classId + SettingsPrefs.getInstance().getSUdid();
            // The first load also fetches the class list (withClasses is true).
            loadData(true);
        }
    }

    /**
     * 展示数据
     */
    void showData(List<ChannelClassInfo> list) {
        if (getActivity() != null) {
            listView.setAutoLoad(true, 10);
            classListView.setVisibility(View.VISIBLE);

            // Builds a fresh class adapter and highlights the first class. Taps are routed to
            // ClassItemClickListener with the same list.
            classAdapter = new ChannelClassAdapter(getActivity(), list);
            classListView.setAdapter(classAdapter);
            classAdapter.setSelectedPosition(0);
            classAdapter.notifyDataSetChanged();
            classListView.setOnItemClickListener(new ClassItemClickListener(this, list));
        }
    }

    @NonNull
    final Observable<PinDaoListApi> fetchPinDaoList() {
        // concat subscribes to the network request only after the readCache observable completes,
        // so anything readCache emits arrives first. Every item goes through PinDaoNormalizer and
        // then writeCache keyed by classUrl.
        return Observable.concat(ApiRequest.readCache(initialLoad, classUrl, PinDaoListApi.class), createPinDaoObservable())
                .map(new PinDaoNormalizer(this)).compose(ApiRequest.writeCache(refreshing, classUrl));
    }

    private Observable<PinDaoListApi> createPinDaoObservable() {
        // Requests 10 items starting at page * 10; for example, page 2 asks for offset 20.
        return ApiClient.getApiService().getChannelClassList("class_kinds", classId, page * 10, 10);
    }

    void selectClass(ChannelClassInfo classInfo) {
        // Tapping the class that is already selected does nothing.
        if (!classId.equals(classInfo.getClass_id())) {
            classId = classInfo.getClass_id();
            classUrl = getString(R.string.xn_featured_channel_url) + "class_id" + classId + SettingsPrefs.getInstance().getSUdid();
            // The list is cleared only on a class's first selection, and the class is then marked.
            // On later visits the old items stay on screen until the new result replaces them.
            if (!classInfo.isLocalSaved()) {
                featuredAdapter.replaceAll(null);
                classInfo.setLocalSaved(true);
            }
            // Cancels any running load so results for the previous class cannot land after this
            // one. The flags are then reset so the result replaces the list and readCache gets
            // true.
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            initialLoad = true;
            refreshing = true;
            loadData(false);
        }
    }

    private Observable<PinDaoListApi> createLoadObservable(boolean withClasses) {
        // With classes, the class list from cache and network is switched to the main thread and
        // flatMapped by ClassListMapper into channel-page results. Without classes, only the
        // channel page is fetched, subscribed on the io scheduler.
        return withClasses
                ? Observable.concat(ApiRequest.readCache(initialLoad, baseUrl, ChannelClassListApi.class),
                createClassListObservable()
        ).observeOn(AndroidSchedulers.mainThread()).flatMap(new ClassListMapper(this))
                : fetchPinDaoList().subscribeOn(Schedulers.io());
    }

    private Observable<ChannelClassListApi> createClassListObservable() {
        return ApiClient.getApiService()
                .getNewClassApi("class_list", getHostContext().getString(R.string.ibg_kind))
                .compose(ApiRequest.writeCache(refreshing, baseUrl));
    }

    final void loadData(boolean withClasses) {
        // Stores the subscription for later cancellation and ends it at DESTROY_VIEW. It shows the
        // loading hint on subscribe and hands the results to PinDaoSubscriber.
        subscription = createLoadObservable(withClasses)
                .compose(bindUntilEvent(LifecycleEvent.DESTROY_VIEW))
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new FeaturedLoadingHintAction(this))
                .subscribe(new PinDaoSubscriber(this));
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // hasNoMoreData means the current class is exhausted, so load-more moves to the next class
        // instead of the next page. For example, with 3 classes and position 2, position becomes 3
        // and the footer is cleared without loading.
        if (hasNoMoreData && classes != null) {
            position++;
            if (position >= classes.size()) {
                listView.setFooterHint("", false);
                return;
            } else {
                // page is reset before selectClass, which then loads page 0 of the new class; the
                // class list is then scrolled to it.
                page = 0;
                classAdapter.setSelectedPosition(position);
                classAdapter.notifyDataSetInvalidated();
                selectClass(classes.get(position));
                classListView.setSelection(position);
            }
        } else {
            // Otherwise any load still running is cancelled and the next page is requested for
            // appending.
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            page++;
            refreshing = false;
            initialLoad = false;
            loadData(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SkinEvent event) {
        // classAdapter stays null until showData has run.
        if (classAdapter != null) {
            classAdapter.notifyDataSetChanged();
        }
        refreshListDelayed();
    }

    /**
     * 刷新数据
     */
    public void refreshListDelayed() {
        // Runs RefreshAction on the main thread 300 ms later.
        AndroidSchedulers.mainThread().createWorker().schedule(new RefreshAction(this), 300L, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 0 triggers a delayed refresh; other codes are ignored.
            case 0:
                refreshListDelayed();
                break;
        }
    }

}
