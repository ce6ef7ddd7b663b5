package com.eltevio.dgc.activity;

import android.widget.ListView;

import com.eltevio.api.ApiClient;
import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.ActivityEvent;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.adapter.FollowedChannelAdapter;
import com.eltevio.dgc.entity.api.SectionNewsApi;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.dgc.widget.custom.OCTitleLayout;

import selnotia.hjlly.R;

/**
 * 我的关注（我的页导航目标）：to_uid 关注的频道（lbbs/follow_kind_list），点一个打开频道页
 */
public class CommListActivity extends BaseFragmentActivity {
    ListView list;

    @Override
    protected void initLayout() {
        setContentView(R.layout.list_page_layout);
    }

    @Override
    protected void initViews() {
        ((OCTitleLayout) findViewById(R.id.custom_title_layout)).setTitleText(getString(R.string.oc_me_) + SettingsPrefs.getInstance().getPindaoName());
        list = (ListView) findViewById(R.id.list);
    }

    @Override
    protected void initData() {
        ApiClient.getApiService().getFollowKindList(getIntent().getStringExtra("to_uid"))
                .compose(RxSchedulers.<SectionNewsApi>applySchedulers())
                .compose(this.<SectionNewsApi>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new FollowKindsSubscriber());
    }

    class FollowKindsSubscriber extends ApiSubscriber<SectionNewsApi> {
        @Override
        public void onNext(SectionNewsApi result) {
            if (result.isRet()) {
                list.setAdapter(new FollowedChannelAdapter(CommListActivity.this, result.getList()));
            } else {
                showToast(CommListActivity.this, "" + result.getMsg());
            }
        }

        @Override
        public void onCompleted() {
        }

        @Override
        protected void onError(ApiException e) {
            showToast(CommListActivity.this, e.getErrorMsg());
        }
    }
}
