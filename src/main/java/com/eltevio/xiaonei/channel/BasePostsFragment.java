/*
 * Abstract base for a channel's post list, shown in a RefreshListView under a section header.
 * initViews chooses the adapter and the default list type from the exact runtime subclass.
 * refreshData, onRefresh and onLoadMore all go through requestPosts, which concatenates a cache
 * read with a paged network request and hands every result to PostsListSubscriber. Callers must
 * call setListView before initViews, and setChannel before refreshData can load anything. The page
 * field is shared state: onRefresh resets it and onLoadMore advances it.
 */
package com.eltevio.xiaonei.channel;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.StringRes;
import android.view.View;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.LifecycleEvent;
import com.eltevio.cache.ApiRequest;
import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.activity.EditChannelActivity;
import com.eltevio.dgc.activity.basic.BaseTemplateFragment;
import com.eltevio.dgc.adapter.WaterfallAdapter;
import com.eltevio.dgc.adapter.base.PostAndFlagAdapter;
import com.eltevio.dgc.channel.date.DatePostsAdapter;
import com.eltevio.dgc.channel.date.DatePostsFragment;
import com.eltevio.dgc.channel.fm.FmPostsAdapter;
import com.eltevio.dgc.channel.fm.FmPostsFragment;
import com.eltevio.dgc.entity.api.PostsCollectionApi;
import com.eltevio.dgc.entity.api.SectionMainApi;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.xiaonei.adapter.CirclePostsAdapter;
import com.eltevio.xiaonei.adapter.PayPostsAdapter;
import com.eltevio.xiaonei.widget.RefreshListView;
import com.eltevio.xiaonei.widget.SectionMainHeadLayout;
import com.eltevio.xiaonei.widget.WaterfallPostsFragment;
import com.waychel.tools.adapter.GridWrapperAdapter;
import com.waychel.tools.log.Logger;

import selnotia.hjlly.R;

import rx.Observable;

public abstract class BasePostsFragment extends BaseTemplateFragment implements RefreshListView.OnRefreshListener {
	RefreshListView listView;

	PostAndFlagAdapter adapter;
	int page;
	@StringRes
	int titleRes;
	String cacheKey;

	private Channel channel;
	private SectionMainHeadLayout headLayout;
	private SectionMainApi sectionApi;

	public void setListView(RefreshListView listView) {
		this.listView = listView;
	}

	public void setChannel(Channel channel, SectionMainApi sectionApi) {
		Logger.info("info----:" + channel.getId());
		this.channel = channel;
		this.sectionApi = sectionApi;
	}

	@Override
	public void initViews(View view) {
		headLayout = new SectionMainHeadLayout(view.getContext());

		if (listView != null) {
			listView.addHeaderView(headLayout);
            // These are exact class comparisons, so a further subclass of any listed fragment
            // falls through to the CirclePostsAdapter branch.
            if (getClass() == WaterfallPostsFragment.class) {
                titleRes = R.string.new_img_bbs_posts;
                adapter = new WaterfallAdapter(view.getContext());
                listView.setAdapter(adapter);
            } else if (getClass() == SectionFragment.class) {
                titleRes = R.string.new_bbs_posts2;
                adapter = PostAndFlagAdapter.create2(view.getContext());
                listView.setAdapter(adapter);
            } else if (getClass() == NewPostsFragment.class) {
                titleRes = R.string.new_bbs_posts;
                adapter = new PayPostsAdapter(view.getContext());
                listView.setAdapter(adapter);
            } else if (getClass() == FmPostsFragment.class) {
                titleRes = R.string.new_bbs_posts;
                adapter = new FmPostsAdapter(view.getContext());
                // The FM list is shown through a three-column grid wrapper. The adapter field
                // still holds the inner adapter, so PostsListSubscriber updates the real data
                // source.
                GridWrapperAdapter gridAdapter = new GridWrapperAdapter(view.getContext(), this.adapter, 3, 0);
                listView.setAdapter(gridAdapter);
            } else if (getClass() == DatePostsFragment.class) {
                titleRes = R.string.about_bbs_posts;
                adapter = new DatePostsAdapter(view.getContext());
                listView.setAdapter(adapter);
            } else {
                titleRes = R.string.new_bbs_posts;

                adapter = new CirclePostsAdapter(view.getContext());
                listView.setAdapter(adapter);
            }

            listView.setOnRefreshListener(this);

			listView.showHint(getResources().getString(R.string.oc_x_list_view_loading));
		} else {
			// Thrown when setListView was not called before this method.
			throw new RuntimeException("Please called setListView() first !");
		}

	}

	@Override
	public void refreshData() {
		// Quietly skips loading until setChannel has supplied both a channel with an id and the
		// section data.
		if (channel == null || sectionApi == null || channel.getId() == null) {
			return;
		}
		headLayout.bindChannel(channel);
		headLayout.bindSection(channel, sectionApi);

		// The first load allows the cache, and its result replaces the list.
		requestPosts(titleRes, true, true);
	}

	/**
	 * Picks the endpoint from the list-type string id and also stores that id as the current type.
	 * Each page holds 20 posts and the offset is page * 20, so page 2 requests posts 40 to 59.
	 * Without a channel it returns an empty observable, and an id not listed in the switch yields
	 * null.
	 */
	private Observable<PostsCollectionApi> createPostsRequest(@StringRes int titleRes) {
		Observable<PostsCollectionApi> api;
		if (channel == null || channel.getId() == null) {
			api = Observable.empty();
		} else {
			this.titleRes = titleRes;
			switch (titleRes) {
				case R.string.hot_bbs_posts2:
					api = ApiClient.getApiService().getHotBbsPosts2(channel.getId(), page * 20, 20, "yes", true, "yes");
					break;
				case R.string.new_bbs_posts2:
					api = ApiClient.getApiService().getNewBbsPosts2(channel.getId(), page * 20, 20, "yes", true, "yes");
					break;
				case R.string.new_bbs_posts:
					api = ApiClient.getApiService().getNewBbsPosts(channel.getId(), page * 20, 20, "yes", true, "yes");
					break;
				case R.string.about_bbs_posts:
					api = ApiClient.getApiService().getAroundPosts(channel.getId(), page * 20, 20);
					break;
				case R.string.hot_img_bbs_posts:
					api = ApiClient.getApiService().getHotBbsPostsImg(channel.getId(), page * 20, 20, "yes", true, "yes");
					break;
				case R.string.new_img_bbs_posts:
					api = ApiClient.getApiService().getNewBbsPostsImg(channel.getId(), page * 20, 20, "yes", true, "yes");
					break;
                default:
                    api = null;
                    break;
			}
		}
		return api;
	}

	public void requestPosts(@StringRes int titleRes, boolean useCache, boolean refresh) {
		if (getActivity() == null) {
			return;
		}
		if (channel == null) {
			return;
		}

        // The cache key combines the list title, the device/user id from settings and the channel
        // id, so each list type, user and channel has its own entry.
        cacheKey = getString(titleRes) + SettingsPrefs.getInstance().getSUdid() + channel.getId();
		// The cache read comes first and the network request second. The stream is tied to the
		// fragment's DESTROY event, so emissions stop once the fragment is destroyed.
		Observable.concat(ApiRequest.readCache(useCache, cacheKey, PostsCollectionApi.class),
				createPostsRequest(titleRes))
				.compose(ApiRequest.writeCache(refresh, cacheKey))
				.compose(bindUntilEvent(LifecycleEvent.DESTROY))
				.compose(RxSchedulers.applySchedulers())
				.doOnSubscribe(new LoadingHintAction(this))
				.subscribe(new PostsListSubscriber(this, refresh));
	}

	@Override
	public void onRefresh() {
		// Resets to the first page and rebinds the section header. It bypasses the cache, and the
		// result replaces the list.
		page = 0;
		headLayout.bindSection(channel, sectionApi);
		requestPosts(titleRes, false, true);
	}

	@Override
	public void onLoadMore() {
		// The page is advanced before the request, so the offset moves on by 20, and the result is
		// appended.
		page++;
		requestPosts(titleRes, false, false);
	}

	public void updateChannel(Channel channel) {
		Logger.info("info----:" + channel.getId());
		// The channel is always stored. The header is updated only after initViews has created it.
		this.channel = channel;
		if (headLayout != null) {
			headLayout.updateChannelInfo(channel);
			headLayout.bindChannel(channel);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 with RESULT_OK is handled; the edited channel is read from the extra
		// keyed by EditChannelActivity's class name.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			Channel newChannel = data.getParcelableExtra(EditChannelActivity.class.getName());
			if (newChannel != null) {
				updateChannel(newChannel);
			}
		}
	}

}
