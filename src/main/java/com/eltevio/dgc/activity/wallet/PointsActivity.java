package com.eltevio.dgc.activity.wallet;

import android.content.Intent;
import android.view.View;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.adapter.wallet.WalletAdapter;
import com.eltevio.dgc.entity.WalletEntity;
import com.eltevio.dgc.fragment.wallet.PointsFragment;
import com.eltevio.dgc.fragment.wallet.WalletBalanceFragment;
import com.eltevio.dgc.fragment.wallet.WalletBaseFragment;
import com.eltevio.dgc.widget.custom.OCTitleLayout;

import selnotia.hjlly.R;

/**
 * 币种页：钱包列表传来的币种，1 积分页，2 余额页；右上角看明细，充值回来后刷新
 */
public class PointsActivity extends BaseFragmentActivity implements View.OnClickListener {
    OCTitleLayout titleLayout;
    WalletBaseFragment fragment;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_discover_square);
    }

    @Override
    protected void initViews() {
        titleLayout = (OCTitleLayout) findViewById(R.id.custom_title_layout);
        titleLayout.getRightBtn().setOnClickListener(this);
        WalletEntity wallet = (WalletEntity) getIntent().getSerializableExtra(WalletAdapter.class.getName());
        fragment = wallet.getCurrency_type() == 1 ? new PointsFragment() : new WalletBalanceFragment();
        fragment.setWalletEntity(wallet);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_fl, fragment).commit();
    }

    public OCTitleLayout getTitleLayout() {
        return titleLayout;
    }

    @Override
    public void onClick(View v) {
        fragment.openDetails();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9000 && resultCode == RESULT_OK) {
            fragment.refresh();
            setResult(RESULT_OK);
        }
    }
}
