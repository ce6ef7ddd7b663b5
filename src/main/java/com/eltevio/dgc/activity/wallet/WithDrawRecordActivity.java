package com.eltevio.dgc.activity.wallet;

import com.eltevio.api.ApiClient;
import com.eltevio.dgc.adapter.wallet.WithDrawRecordAdapter;
import com.eltevio.dgc.entity.WithDrawRecordInfo;
import com.eltevio.dgc.entity.content.CommonResult;

import java.util.List;

import rx.Observable;
import selnotia.hjlly.R;

/**
 * 提现记录
 */
public class WithDrawRecordActivity extends WalletListActivity<WithDrawRecordInfo> {
    WithDrawRecordAdapter adapter;

    @Override
    protected void initViews() {
        super.initViews();
        adapter = new WithDrawRecordAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected int getTitleRes() {
        return R.string.oc_withdraw_record;
    }

    @Override
    protected Observable<CommonResult<List<WithDrawRecordInfo>>> request() {
        return ApiClient.getApiService().getWithdrawRecords(getString(R.string.ibg_kind));
    }

    @Override
    protected void showList(List<WithDrawRecordInfo> list) {
        adapter.setItems(list);
    }
}
