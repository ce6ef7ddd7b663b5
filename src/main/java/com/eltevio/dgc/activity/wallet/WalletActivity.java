package com.eltevio.dgc.activity.wallet;

import android.content.Intent;

import com.eltevio.api.ApiClient;
import com.eltevio.dgc.adapter.wallet.WalletAdapter;
import com.eltevio.dgc.entity.WalletEntity;
import com.eltevio.dgc.entity.content.CommonResult;

import java.util.List;

import rx.Observable;
import selnotia.hjlly.R;

/**
 * 我的钱包（我的页导航目标）：to_uid；列出各币种，点开看积分或余额
 */
public class WalletActivity extends WalletListActivity<WalletEntity> {
    WalletAdapter adapter;

    @Override
    protected void initViews() {
        super.initViews();
        adapter = new WalletAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected int getTitleRes() {
        return R.string.oc_my_wallet;
    }

    @Override
    protected Observable<CommonResult<List<WalletEntity>>> request() {
        return ApiClient.getApiService().getWallets(getString(R.string.ibg_kind));
    }

    @Override
    protected void showList(List<WalletEntity> list) {
        adapter.setItems(list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9000) {
            initData();
        }
    }
}
