/*
 * Lists channel kinds that match a keyword, on top of BaseListFragment's paging. loadData asks the
 * API for one page of 10, and the subscriber hands the results back. showData stores the list, and
 * refreshData pushes it into the adapter. The keyword is also kept in a field, because search may
 * be called before initViews creates the adapter.
 */
package com.eltevio.xiaonei.channel;

import android.view.View;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.db.bean.Channel;
import com.eltevio.xiaonei.adapter.ChannelSearchAdapter;

import selnotia.hjlly.R;

import java.util.List;

public class KindSearchFragment extends BaseListFragment<Channel> {

    private List<Channel> kinds;

    /**
     * Empty until search is called; initViews passes it to the adapter it creates.
     */
    private String keyword = "";
    ChannelSearchAdapter kindAdapter;


    @Override
    public void showData(List<Channel> kindList) {
        this.kinds = kindList;
    }

    @Override
    public void search(String keyword) {
        this.keyword = keyword;
        if (kindAdapter != null) {
           kindAdapter.setKeyword(keyword);
        }
    }

    @Override
    public void initViews(View v) {
        super.initViews(v);
        kindAdapter = new ChannelSearchAdapter(getActivity());
        kindAdapter.setKeyword(keyword);
        listView.setAdapter(kindAdapter);
    }

    @Override
    public void refreshData() {
        // replaceAll receives kinds, which is null until showData has run once.
        kindAdapter.replaceAll(kinds);
    }

    @Override
    public void loadData() {
        // The offset is page * 10 with a count of 10, so page 2 asks for items 20 to 29.
        ApiClient.getApiService().searchKinds(keyword, getString(R.string.ibg_kind), page * 10, 10)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new KindSearchSubscriber(this));
    }
}
