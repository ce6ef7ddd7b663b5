package com.eltevio.dgc.activity;

import android.widget.ListView;

import com.eltevio.api.ApiClient;
import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.ActivityEvent;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.adapter.list.PayHistoryAdapter;
import com.eltevio.dgc.entity.content.PayHistory;
import com.eltevio.dgc.widget.custom.OCTitleLayout;

import selnotia.hjlly.R;

/**
 * 购买记录：postId，列出买过这个帖子的人（lbbs/post_pay_list）
 */
public class PayHistoryActivity extends BaseFragmentActivity {
    String postId;
    PayHistoryAdapter adapter;

    @Override
    protected void initLayout() {
        setContentView(R.layout.list_page_layout);
        postId = getIntent().getStringExtra("postId");
    }

    @Override
    protected void initViews() {
        ((OCTitleLayout) findViewById(R.id.custom_title_layout)).setTitleText(getString(R.string.oc_pay_history));
        adapter = new PayHistoryAdapter(this);
        ((ListView) findViewById(R.id.list)).setAdapter(adapter);
    }

    @Override
    protected void initData() {
        ApiClient.getApiService().getPostPayList(postId, 0, 20).compose(RxSchedulers.<PayHistory>applySchedulers())
                .compose(this.<PayHistory>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new PayHistorySubscriber());
    }

    class PayHistorySubscriber extends ApiSubscriber<PayHistory> {
        @Override
        public void onNext(PayHistory result) {
            if (result.isRet()) {
                adapter.setResults(result.getList());
            } else {
                showToast(PayHistoryActivity.this, "" + result.getMsg());
            }
        }

        @Override
        public void onCompleted() {
        }

        @Override
        protected void onError(ApiException e) {
            showToast(PayHistoryActivity.this, e.getErrorMsg());
        }
    }
}
