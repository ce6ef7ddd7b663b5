/*
 * Keeps the user's channel list in a single enum instance and runs RxJava chains that move that
 * list between the server, the local ChannelDao and an in-memory LruCache keyed by the current
 * SUdid. The Func1 helper classes receive this instance and call back into its package methods,
 * such as loadNativeChannels, canSync, fetchCloudChannels and fetchFavouriteChannels. Reads go
 * through getChannels, which fills the cache from the database on a miss. Writes go through
 * addChannelAndNotify or saveChannels, and the upload flag in SettingsPrefs marks pending sync.
 */
package com.eltevio.dgc.mvp;

import android.support.v4.util.LruCache;

import com.google.gson.Gson;
import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.entity.CloudPinDaoInfo;
import com.eltevio.dgc.entity.api.NativePinDaoListApi;
import com.eltevio.dgc.util.ChannelDao;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.waychel.tools.log.Logger;

import selnotia.hjlly.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;

/**
 * 频道列表处理
 */

public enum PinDaoListPresenter {
    INSTANCE;

    /**
     * Initialised before the constructor body runs, using whatever SUdid is stored at that moment,
     * while cache lookups use the SUdid current at each call.
     */
    ChannelDao dao = ChannelDao.getDaoSession(MainApplication.getContext(), SettingsPrefs.getInstance().getSUdid());
    LruCache<String, List<Channel>> cache;

    PinDaoListPresenter() {

        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        // With a 268435456-byte heap limit, this gives 33554432 as the LruCache maximum size.
        int cacheSize = maxMemory / 8;

        cache = new LruCache<>(cacheSize);
    }

    public void runPreInit() {
        // Steps run in this order: native channels are loaded, expanded and normalised into one
        // saved list. A no-user check then either ends the chain empty or asks canSync. Its answer
        // chooses upload or download, and the result reaches the subscriber on the main thread.
        Observable.create(new ResetChannelCache(this))
                .flatMap(new LoadNativeChannels(this))
                .flatMap(new NativeListToChannels(this))
                .map(new NormalizeChannelType(this))
                .toList()
                .flatMap(new SaveChannelsFunc(this))
                .flatMap(new IsNoUserFunc(this))
                .flatMap(new SkipOrCheckFunc(this))
                .flatMap(new UploadOrFetchFunc(this))
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new PreInitSubscriber(this));
    }

    /**
     * 加载原生频道
     */
    final Observable<NativePinDaoListApi> loadNativeChannels() {
        return ApiClient.getApiService().getTjHuashuoPindao(
                MainApplication.getContext().getString(R.string.ibg_kind));
    }


    /**
     * 关注频道
     */
    final Observable<Boolean> fetchFavouriteChannels() {
        // The downloaded list is kept only for entries passing MarkStaredFunc. It is normalised
        // and collected, and SaveIfNotEmpty handles the case where nothing remains.
        return ApiClient.getApiService().getUserChannelList(SettingsPrefs.getInstance().getSUdid(), 0)
                .flatMap(new ParseCloudPinDaoApi(this))
                .flatMap(new ExtractChannelList(this))
                .filter(new MarkStaredFunc(this))
                .map(new NormalizeKindFunc(this))
                .toList()
                .flatMap(new SaveIfNotEmpty(this))
                .flatMap(new PostLoadEventFunc(this));
    }

    final Observable<CloudPinDaoInfo> fetchCloudChannels() {
        // Observable.just receives an already built list, so the database is read when this method
        // is called, not when the chain is subscribed.
        return Observable.just(loadChannelsFromDb())
                .flatMap(new NonEmptyChannelList(this))
                .map(new NormalizeKindOnSync(this))
                .toList()
                .map(new BuildCloudPinDaoInfo(this))
                .flatMap(new NonEmptyCloudInfo(this));
    }

    Observable<Boolean> uploadCloudInfo(CloudPinDaoInfo cloudPinDaoInfo) {
        Gson gson = new Gson();
        String json = gson.toJson(cloudPinDaoInfo);
        return ApiClient.getApiService().saveUserChannelList(
                SettingsPrefs.getInstance().getSUdid(), json)
                .flatMap(new UploadResultToBoolean(this));
    }

    /**
     * Wrapped in defer so CanSyncFunc is evaluated again at each subscription rather than once
     * when the observable is built.
     */
    final Observable<Boolean> canSync() {
        return Observable.defer(new CanSyncFunc(this));
    }


    public void syncChannels() {
        canSync().flatMap(new FetchIfTrueFunc(this)).flatMap(new UploadCloudInfoFunc(this))
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new UploadSubscriber(this));
    }


    /**
     * 获取频道最新动态
     */
    public void fetchSectionNews() {
        // Polling needs a non-empty channel list and a user name. Each getChannels call here may
        // hit the database and re-sort the list.
        if (getChannels() != null && getChannels().size() > 0 && SettingsPrefs.getInstance().getUserName() != null) {
            if (!SettingsPrefs.getInstance().isAllowPoll()) {
                Logger.d("isGetNewsIng:");
                return;
            }
            ApiClient.getApiService().getUserChannelList2(SettingsPrefs.getInstance().getSUdid())
                    .flatMap(new SectionNewsToSave(this))
                    .observeOn(RxSchedulers.mainThread())
                    .subscribe(new ClearCacheSubscriber(this));
        } else {
            Logger.d("getSectionNews:");
        }
    }

    public List<Channel> getChannels() {
        List<Channel> channels = cache.get(SettingsPrefs.getInstance().getSUdid());
        // An empty cached list counts as a miss, so a user with no channels causes a database read
        // on every call.
        if (channels == null || channels.isEmpty()) {
            channels = loadChannelsFromDb();
            cache.put(SettingsPrefs.getInstance().getSUdid(), channels);
        }
        // Sorts in place, so the list held in the cache is itself reordered. Channel must be
        // Comparable.
        Collections.sort(channels);
        return channels;
    }

    public List<Channel> loadChannelsFromDb() {
        List<Channel> channels = dao.queryChannels();
        // A null query result is replaced with an empty list, so callers can test size without a
        // null check.
        if (channels == null) {
            channels = new ArrayList<>();
        }
        Logger.d("遍历关注频道list");
        return channels;
    }

    public void addChannel(Channel channel) {
        addChannelAndNotify(channel, true);
    }

    public void addChannelAndNotify(Channel channel, boolean sync) {
        dao.insertChannel(channel);
        // Reloads the whole list after the insert so the cache matches the database instead of
        // tracking single additions.
        cache.put(SettingsPrefs.getInstance().getSUdid(), loadChannelsFromDb());
        // addChannel passes true, marking the list as needing upload. Callers passing false leave
        // it unmarked.
        SettingsPrefs.getInstance().setUploadChannel(sync);
    }

    public void saveChannels(List<Channel> channels) {
        Observable.from(channels).map(new MarkStaredChannel(this)).toList().flatMap(new SaveChannelsLocalFunc(this))
                .subscribe(new SaveSuccessAction(this), new SaveFailedAction());
    }
}
