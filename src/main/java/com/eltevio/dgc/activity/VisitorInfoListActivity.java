package com.eltevio.dgc.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.eltevio.api.ApiClient;
import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.ActivityEvent;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.adapter.VisitorAdapter;
import com.eltevio.dgc.entity.VisitorInfo;
import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.dgc.entity.api.SectionMemsApi;
import com.eltevio.dgc.fragment.GagDialogFragment;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.dgc.widget.custom.OCTitleLayout;

import selnotia.hjlly.R;

import rx.Observable;

/**
 * 最近访客：from，帖子页（"lbbs_post"）另带 kind_id=帖子 id，我的页另带 to_uid。
 * 管理员点一位访客可以禁言：GagDialogFragment 选时长后发 app/app_user_shutup，再刷新列表
 */
public class VisitorInfoListActivity extends BaseFragmentActivity implements AdapterView.OnItemClickListener {
    String from;
    String postId;
    VisitorAdapter adapter;

    @Override
    protected void initLayout() {
        setContentView(R.layout.list_page_layout);
        from = getIntent().getStringExtra("from");
        postId = getIntent().getStringExtra("kind_id");
    }

    @Override
    protected void initViews() {
        ((OCTitleLayout) findViewById(R.id.custom_title_layout)).setTitleText(getString(R.string.oc_recent_visitors));
        ListView list = (ListView) findViewById(R.id.list);
        adapter = new VisitorAdapter(this, 1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        SettingsPrefs prefs = SettingsPrefs.getInstance();
        if ("lbbs_post".equals(from)) {
            send(ApiClient.getApiService().getPostVisitors(postId, prefs.getLongitude(), prefs.getLatitude(), prefs.getAddress(), 0, 20));
        } else if ("from_personal_main_visitor".equals(from)) {
            send(ApiClient.getApiService().getUserVisitors(getIntent().getStringExtra("to_uid"), prefs.getLongitude(), prefs.getLatitude(), prefs.getAddress(), 0, 20));
        }
    }

    @SuppressWarnings("unchecked")
    private void send(Observable<? extends ResultApi> call) {
        ((Observable<ResultApi>) call).compose(RxSchedulers.<ResultApi>applySchedulers())
                .compose(this.<ResultApi>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new ResultSubscriber());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (SettingsPrefs.getInstance().getSPm() != -1) {
            VisitorInfo visitor = (VisitorInfo) adapter.getItem(position);
            GagDialogFragment dialog = GagDialogFragment.newInstance(visitor.getUid(), visitor.getName());
            dialog.setDurationListener(new GagDurationListener(visitor));
            dialog.show(getSupportFragmentManager(), "");
        }
    }

    class GagDurationListener implements GagDialogFragment.OnDurationSelectListener {
        final VisitorInfo visitor;

        GagDurationListener(VisitorInfo visitor) {
            this.visitor = visitor;
        }

        @Override
        public void onDurationSelected(int duration) {
            send(ApiClient.getApiService().shutUpAppUser(getString(R.string.ibg_kind), visitor.getUid(),
                    SettingsPrefs.getInstance().getSUdid(), visitor.getName(), duration, ""));
        }
    }

    class ResultSubscriber extends ApiSubscriber<ResultApi> {
        @Override
        public void onNext(ResultApi result) {
            if (!result.isRet()) {
                showToast(VisitorInfoListActivity.this, "" + result.getMsg());
            } else if (result instanceof SectionMemsApi) {
                adapter.setVisitors(((SectionMemsApi) result).getList());
            } else {
                showToast(VisitorInfoListActivity.this, getString(R.string.oc_posts_details_operator_flag_success));
                initData();
            }
        }

        @Override
        public void onCompleted() {
        }

        @Override
        protected void onError(ApiException e) {
            showToast(VisitorInfoListActivity.this, e.getErrorMsg());
        }
    }
}
