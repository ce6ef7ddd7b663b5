/*
 * Receives channel-page results for FeaturedChannelFragment and writes them into its adapter and
 * list state. On success it replaces or appends items depending on refreshing; on failure it shows
 * a footer or a message. Errors roll the page back and, on a first load with channel
 * classification off, swap the list for the error views. Completion hides the error views again.
 */
package com.eltevio.xiaonei.channel;

import android.view.View;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.api.PinDaoListApi;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

import selnotia.hjlly.R;

class PinDaoSubscriber extends ApiSubscriber {
    final FeaturedChannelFragment outer;

    PinDaoSubscriber(FeaturedChannelFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onNext(Object o) {
        handleResult((PinDaoListApi) o);
    }

    @Override
    protected void onError(ApiException e) {
        if (!outer.refreshing) {
            // Only load-more runs with refreshing false, right after page++, so this returns to
            // the page that failed.
            outer.page--;
        }
        outer.listView.stopLoadMore();
        outer.showToast(e.getErrorMsg());
        outer.listView.setFooterHint("", true);

        if (outer.initialLoad && !SettingsPrefs.getInstance().isChannelClassify()) {
            outer.listView.setVisibility(View.GONE);
            outer.errorText.setVisibility(View.VISIBLE);
            outer.errorImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCompleted() {
        // Later loads no longer show the loading hint or the error views.
        outer.initialLoad = false;
        outer.classListView.setVisibility(View.VISIBLE);
        outer.listView.setVisibility(View.VISIBLE);
        outer.errorText.setVisibility(View.GONE);
        outer.errorImage.setVisibility(View.GONE);
    }

    public void handleResult(PinDaoListApi result) {
        if (result.isRet()) {
            outer.listView.setPullLoadEnable(true);
            if (outer.refreshing) {
                outer.listView.stopRefresh();
                outer.featuredAdapter.replaceAll(result.getList());
            } else {
                outer.listView.stopLoadMore();
                outer.featuredAdapter.append(result.getList());
            }
            if (result.isNot_have()) {
                outer.listView.showNoMoreData();
            }
        } else {
            outer.listView.stopRefreshFailed();
            if (result.isNot_have()) {
                // An empty first page clears stale items left from a previous class; on later
                // pages the loaded items stay.
                if (outer.page == 0) {
                    outer.featuredAdapter.replaceAll(null);
                }

                outer.listView.setFooterHint(outer.getString(R.string.xlistview_footer_not_more_data), true);
            } else {
                outer.listView.setDataError(result.getMsg());
            }
        }
        // Recorded whatever ret is, so the next onLoadMore knows whether to move on to the next
        // class.
        outer.hasNoMoreData = result.isNot_have();
    }
}
