package com.eltevio.dgc.activity;

import com.eltevio.api.ApiClient;
import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.ActivityEvent;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.adapter.ActsAdapter;
import com.eltevio.dgc.entity.ActsInfo;
import com.eltevio.dgc.entity.api.ActsApi;
import com.eltevio.dgc.widget.custom.OCTitleLayout;
import com.waychel.tools.widget.listview.XListView;

import java.util.ArrayList;
import java.util.List;

import selnotia.hjlly.R;

/**
 * 我的收藏（我的页）：to_uid 的收藏帖（lbbs/bbs_acts，op 0），每行可删除；上拉加载更多
 */
public class ActsListActivity extends BaseFragmentActivity implements XListView.XListViewListener {
    static final int PAGE_SIZE = 20;
    String toUid;
    XListView listView;
    List<ActsInfo> acts = new ArrayList<>();
    ActsAdapter adapter;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_list_with_title);
        toUid = getIntent().getStringExtra("to_uid");
    }

    @Override
    protected void initViews() {
        ((OCTitleLayout) findViewById(R.id.custom_title_layout)).setTitleText(getString(R.string.oc_acts_title));
        listView = (XListView) findViewById(R.id.list_view);
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        adapter = new ActsAdapter(this, acts);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        onLoadMore();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        ApiClient.getApiService().getBbsActs(toUid, 0, "1", acts.size(), PAGE_SIZE)
                .compose(RxSchedulers.<ActsApi>applySchedulers())
                .compose(this.<ActsApi>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new ActsSubscriber());
    }

    class ActsSubscriber extends ApiSubscriber<ActsApi> {
        @Override
        public void onNext(ActsApi result) {
            listView.stopLoadMore();
            if (result.isRet()) {
                acts.addAll(result.getList());
                adapter.notifyDataSetChanged();
            } else if (result.isNot_have()) {
                listView.showNoMoreData();
            } else {
                listView.setDataError("" + result.getMsg());
            }
        }

        @Override
        public void onCompleted() {
        }

        @Override
        protected void onError(ApiException e) {
            listView.stopLoadMore();
            showToast(ActsListActivity.this, e.getErrorMsg());
        }
    }
}
