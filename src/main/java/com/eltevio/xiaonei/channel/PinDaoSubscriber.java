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
            outer.page2--;
        }
        outer.listView3.stopLoadMore();
        outer.showToast(e.getErrorMsg());
        outer.listView3.setFooterHint("", true);

        if (outer.initialLoad && !SettingsPrefs.getInstance().isChannelClassify()) {
            outer.listView3.setVisibility(View.GONE);
            outer.errorText.setVisibility(View.VISIBLE);
            outer.errorImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCompleted() {
        outer.initialLoad = false;
        outer.classListView.setVisibility(View.VISIBLE);
        outer.listView3.setVisibility(View.VISIBLE);
        outer.errorText.setVisibility(View.GONE);
        outer.errorImage.setVisibility(View.GONE);
    }

    public void handleResult(PinDaoListApi result) {
        if (result.isRet()) {
            outer.listView3.setPullLoadEnable(true);
            if (outer.refreshing) {
                outer.listView3.stopRefresh();
                outer.featuredAdapter.replaceAll(result.getList());
            } else {
                outer.listView3.stopLoadMore();
                outer.featuredAdapter.append(result.getList());
            }
            if (result.isNot_have()) {
                outer.listView3.showNoMoreData();
            }
        } else {
            outer.listView3.stopRefreshFailed();
            if (result.isNot_have()) {
                if (outer.page2 == 0) {
                    outer.featuredAdapter.replaceAll(null);
                }

                outer.listView3.setFooterHint(outer.getString(R.string.xlistview_footer_not_more_data), true);
            } else {
                outer.listView3.setDataError(result.getMsg());
            }
        }
        outer.hasNoMoreData = result.isNot_have();
    }
}
