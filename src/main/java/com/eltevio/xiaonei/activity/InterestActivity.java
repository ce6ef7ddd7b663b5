package com.eltevio.xiaonei.activity;

import android.util.SparseArray;
import android.view.View;

import com.eltevio.api.ApiClient;
import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.ActivityEvent;
import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.api.NativePinDaoListApi;
import com.eltevio.dgc.entity.event.PindaoListEvent;
import com.eltevio.dgc.mvp.PinDaoListPresenter;
import com.eltevio.dgc.widget.custom.OCTitleLayout;
import com.eltevio.xiaonei.adapter.ChannelAdapter;
import com.waychel.tools.widget.listview.XListView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import selnotia.hjlly.R;

/**
 * 选兴趣频道：列出推荐频道（推荐的先选上），点一行选中或取消；完成时把选中的存为关注的频道，并上传
 */
public class InterestActivity extends BaseFragmentActivity implements View.OnClickListener {
    OCTitleLayout titleLayout;
    ChannelAdapter adapter;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_list_with_title);
    }

    @Override
    protected void initViews() {
        titleLayout = (OCTitleLayout) findViewById(R.id.custom_title_layout);
        titleLayout.setTitleText(getString(R.string.oc_interest_title));
        titleLayout.getRightBtn().setText(R.string.oc_interest_done);
        titleLayout.getRightBtn().setOnClickListener(this);
        onSelectionChanged(false);
        XListView listView = (XListView) findViewById(R.id.list_view);
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        adapter = new ChannelAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        ApiClient.getApiService().getTjHuashuoPindao(getString(R.string.ibg_kind))
                .compose(RxSchedulers.<NativePinDaoListApi>applySchedulers())
                .compose(this.<NativePinDaoListApi>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new InterestSubscriber());
    }

    public void onSelectionChanged(boolean anySelected) {
        titleLayout.getRightBtn().setEnabled(anySelected);
    }

    @Override
    public void onClick(View v) {
        SparseArray<Channel> selected = adapter.getSelectedChannels();
        List<Channel> channels = new ArrayList<>();
        for (int i = 0; i < selected.size(); i++) {
            channels.add(selected.valueAt(i));
        }
        PinDaoListPresenter.INSTANCE.saveChannels(channels);
        EventBus.getDefault().post(new PindaoListEvent("pin_dao_upload_now"));
        finish();
    }

    class InterestSubscriber extends ApiSubscriber<NativePinDaoListApi> {
        @Override
        public void onNext(NativePinDaoListApi result) {
            if (result.isRet()) {
                adapter.setChannels(result.getList());
            } else {
                showToast(InterestActivity.this, "" + result.getMsg());
            }
        }

        @Override
        public void onCompleted() {
        }

        @Override
        protected void onError(ApiException e) {
            showToast(InterestActivity.this, e.getErrorMsg());
        }
    }
}
