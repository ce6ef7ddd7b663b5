/*
 * Takes the header-image response, pushes its images (or an empty list on failure) to
 * HomeHotFragment's header, and then switches to the hot-posts request for the owner's current
 * page.
 */
package com.eltevio.xiaonei.channel;

import com.eltevio.api.ApiClient;
import com.eltevio.dgc.entity.api.HomeImgsApi;
import com.eltevio.dgc.entity.api.PostsCollectionApi;

import selnotia.hjlly.R;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class HomeImgsFunc implements Func1 {
    final FetchPostsFunc parent;

    HomeImgsFunc(FetchPostsFunc parent) {
        this.parent = parent;
    }

    @Override
    public Object call(Object o) {
        return handleHomeImgs((HomeImgsApi) o);
    }

    public Observable<PostsCollectionApi> handleHomeImgs(HomeImgsApi object) {
        // A failed response still clears the header with an empty list rather than leaving old
        // images.
        if (object.isRet()) {
            parent.owner.updateHeaderImgs(object.getList());
        } else {
            parent.owner.updateHeaderImgs(new ArrayList<>());
        }

        // Same request as FetchPostsFunc's non-refresh path: 10 posts at offset page * 10,
        // subscribed on the IO scheduler.
        return  ApiClient.getApiService().getNewHotPosts(parent.owner.getHostContext().getString(R.string.ibg_kind)
                , true, true, parent.owner.page * 10, 10)
                .subscribeOn(Schedulers.io());
    }
}
