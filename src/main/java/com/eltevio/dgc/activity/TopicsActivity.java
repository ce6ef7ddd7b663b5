package com.eltevio.dgc.activity;

import android.view.View;
import android.widget.AdapterView;

import com.eltevio.api.ApiClient;
import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.ActivityEvent;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.adapter.PostsAdapter;
import com.eltevio.dgc.entity.api.PostsCollectionApi;
import com.eltevio.dgc.entity.api.PostsSimpleInfo;
import com.eltevio.dgc.util.PostShareHelper;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.dgc.widget.custom.OCTitleLayout;
import com.waychel.tools.widget.listview.XListView;

import selnotia.hjlly.R;

/**
 * 我的话题（我的页导航目标）：to_uid 发的帖子（lbbs/user_posts），上拉加载更多；点一行打开帖子
 */
public class TopicsActivity extends BaseFragmentActivity implements XListView.XListViewListener, AdapterView.OnItemClickListener {
    static final int PAGE_SIZE = 20;
    String toUid;
    XListView listView;
    PostsAdapter adapter;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_list_with_title);
        toUid = getIntent().getStringExtra("to_uid");
    }

    @Override
    protected void initViews() {
        ((OCTitleLayout) findViewById(R.id.custom_title_layout)).setTitleText("话题");
        listView = (XListView) findViewById(R.id.list_view);
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        adapter = new PostsAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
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
        SettingsPrefs prefs = SettingsPrefs.getInstance();
        ApiClient.getApiService().getUserPostsGeo(toUid, prefs.getLongitude(), prefs.getLatitude(), prefs.getAddress(), adapter.getCount(), PAGE_SIZE, "yes")
                .compose(RxSchedulers.<PostsCollectionApi>applySchedulers())
                .compose(this.<PostsCollectionApi>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new TopicsSubscriber());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PostsSimpleInfo post = (PostsSimpleInfo) parent.getAdapter().getItem(position);
        PostShareHelper.openPost(this, post.getUrl(), post.getPost_id());
    }

    class TopicsSubscriber extends ApiSubscriber<PostsCollectionApi> {
        @Override
        public void onNext(PostsCollectionApi result) {
            listView.stopLoadMore();
            if (result.isRet()) {
                adapter.append(result.getList());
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
            showToast(TopicsActivity.this, e.getErrorMsg());
        }
    }
}
