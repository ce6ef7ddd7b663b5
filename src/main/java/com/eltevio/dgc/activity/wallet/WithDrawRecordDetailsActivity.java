package com.eltevio.dgc.activity.wallet;

import com.eltevio.api.ApiClient;
import com.eltevio.dgc.adapter.wallet.WithDrawRecordAdapter;
import com.eltevio.dgc.adapter.wallet.WithdrawDetailsAdapter;
import com.eltevio.dgc.entity.WithdrawDetailsEntity;
import com.eltevio.dgc.entity.content.CommonResult;

import java.util.List;

import rx.Observable;
import selnotia.hjlly.R;

/**
 * 一笔提现的进度时间轴：WithDrawRecordAdapter 名下的 draw_id
 */
public class WithDrawRecordDetailsActivity extends WalletListActivity<WithdrawDetailsEntity> {
    WithdrawDetailsAdapter adapter;

    @Override
    protected void initViews() {
        super.initViews();
        adapter = new WithdrawDetailsAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected int getTitleRes() {
        return R.string.oc_withdraw_details;
    }

    @Override
    protected Observable<CommonResult<List<WithdrawDetailsEntity>>> request() {
        return ApiClient.getApiService().getWithdrawDetails(getIntent().getStringExtra(WithDrawRecordAdapter.class.getName()));
    }

    @Override
    protected void showList(List<WithdrawDetailsEntity> list) {
        adapter.setRecords(list);
    }
}
