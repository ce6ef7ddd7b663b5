package com.eltevio.dgc.activity.wallet;

import android.widget.ListView;

import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.ActivityEvent;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.content.CommonResult;
import com.eltevio.dgc.widget.custom.OCTitleLayout;

import java.util.List;

import rx.Observable;
import selnotia.hjlly.R;

/**
 * 钱包的列表页：标题加一个列表，数据来自返回 list 的接口
 */
public abstract class WalletListActivity<T> extends BaseFragmentActivity {
    protected ListView listView;

    @Override
    protected void initLayout() {
        setContentView(R.layout.list_page_layout);
    }

    @Override
    protected void initViews() {
        ((OCTitleLayout) findViewById(R.id.custom_title_layout)).setTitleText(getString(getTitleRes()));
        listView = (ListView) findViewById(R.id.list);
    }

    @Override
    protected void initData() {
        request().compose(RxSchedulers.<CommonResult<List<T>>>applySchedulers())
                .compose(this.<CommonResult<List<T>>>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new WalletListSubscriber<T>(this));
    }

    protected abstract int getTitleRes();

    protected abstract Observable<CommonResult<List<T>>> request();

    protected abstract void showList(List<T> list);
}
