package com.eltevio.dgc.activity.arrival;

import com.eltevio.api.ApiClient;
import com.eltevio.dgc.activity.wallet.WalletListActivity;
import com.eltevio.dgc.adapter.wallet.GoodsAdapter;
import com.eltevio.dgc.entity.GoodsEntity;
import com.eltevio.dgc.entity.content.CommonResult;

import java.util.List;

import rx.Observable;
import selnotia.hjlly.R;

/**
 * 明细里一笔订单的商品：本类名下的 order_id
 */
public class ArrivalPointDetailActivity extends WalletListActivity<GoodsEntity> {

    @Override
    protected int getTitleRes() {
        return R.string.oc_order_goods;
    }

    @Override
    protected Observable<CommonResult<List<GoodsEntity>>> request() {
        return ApiClient.getApiService().getOrderGoods(getIntent().getStringExtra(ArrivalPointDetailActivity.class.getName()));
    }

    @Override
    protected void showList(List<GoodsEntity> list) {
        listView.setAdapter(new GoodsAdapter(this, list));
    }
}
