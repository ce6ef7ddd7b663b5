/*
 * Maps a Boolean refresh flag to a stream of hot posts. A refresh first fetches the header images
 * and then the hot posts through HomeImgsFunc. A non-refresh fetches the hot posts page directly,
 * 10 per page at offset page * 10.
 */
package com.eltevio.xiaonei.channel;

import com.eltevio.api.ApiClient;
import com.eltevio.dgc.entity.api.PostsCollectionApi;

import selnotia.hjlly.R;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class FetchPostsFunc implements Func1 {
    final HomeHotFragment owner;

    FetchPostsFunc(HomeHotFragment owner) {
        this.owner = owner;
    }

    @Override
    public Object call(Object o) {
        return  fetchPosts((Boolean) o);
    }

    public Observable<PostsCollectionApi> fetchPosts(Boolean isRefresh) {
       // The header images are observed on the main thread, because HomeImgsFunc updates the
       // owner's header views before it chains the posts request.
       return isRefresh ? ApiClient.getApiService().getAppMainImages(owner.getHostContext().getString(R.string.ibg_kind)).observeOn(AndroidSchedulers.mainThread())
                .flatMap(new HomeImgsFunc(this)) :
               ApiClient.getApiService().getNewHotPosts(owner.getHostContext().getString(R.string.ibg_kind)
                       , true, true, owner.page * 10, 10)
                       .subscribeOn(Schedulers.io());
    }
}
