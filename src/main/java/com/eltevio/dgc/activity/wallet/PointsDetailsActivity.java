package com.eltevio.dgc.activity.wallet;

import com.eltevio.api.ApiClient;
import com.eltevio.dgc.adapter.wallet.PointsDetailsAdapter;
import com.eltevio.dgc.adapter.wallet.WalletAdapter;
import com.eltevio.dgc.entity.PointsDetailsEntity;
import com.eltevio.dgc.entity.WalletEntity;
import com.eltevio.dgc.entity.content.CommonResult;

import java.util.List;

import rx.Observable;
import selnotia.hjlly.R;

/**
 * 币种明细：WalletAdapter 名下的币种，按月分组
 */
public class PointsDetailsActivity extends WalletListActivity<PointsDetailsEntity> {
    PointsDetailsAdapter adapter;

    @Override
    protected void initViews() {
        super.initViews();
        adapter = new PointsDetailsAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected int getTitleRes() {
        return R.string.oc_point_details;
    }

    @Override
    protected Observable<CommonResult<List<PointsDetailsEntity>>> request() {
        WalletEntity wallet = (WalletEntity) getIntent().getSerializableExtra(WalletAdapter.class.getName());
        return ApiClient.getApiService().getPointsDetails(getString(R.string.ibg_kind), wallet.getCurrency_id());
    }

    @Override
    protected void showList(List<PointsDetailsEntity> list) {
        adapter.setItems(list);
    }
}
