package com.eltevio.xiaonei.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.eltevio.api.ApiClient;
import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.ActivityEvent;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.authcredit.AuthenticationActivity;
import com.eltevio.dgc.entity.content.ChannelSummary;
import com.eltevio.dgc.entity.content.CreateChannelResult;
import com.eltevio.dgc.entity.event.PindaoListEvent;
import com.eltevio.dgc.fragment.channel.ChannelCreateFragment;
import com.eltevio.dgc.fragment.channel.CreateChannelFragment;
import com.eltevio.dgc.fragment.channel.SelectSectionFragment;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.dgc.widget.custom.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import selnotia.hjlly.R;

/**
 * 创建频道：选类型（SelectSectionFragment，概要里点创建回到 selectChannelSummary），再一步步填写（ChannelCreateFragment），
 * 填完以 pindao/new_create_huashuo_pd 创建，成功后重新取我的频道。from 为 AuthenticationActivity 时直接创建认证频道，
 * 为 CreateChannelFragment 时用旧的单页表单。封面选图（97）的结果交给各步骤。
 */
public class CreateSectionActivity extends BaseFragmentActivity implements ChannelCreateFragment.SummaryListener {
    LoadingDialog loadingDialog;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_create_section);
    }

    @Override
    protected void initViews() {
        String from = getIntent().getStringExtra("from");
        Fragment page = AuthenticationActivity.class.getName().equals(from) ? ChannelCreateFragment.newInstance(128)
                : CreateChannelFragment.class.getName().equals(from) ? new CreateChannelFragment() : SelectSectionFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(R.id.create_section_container, page).commit();
    }

    public void selectChannelSummary(ChannelSummary summary) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.create_section_container, ChannelCreateFragment.newInstance(summary.getK_status()))
                .addToBackStack(null).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment page = getSupportFragmentManager().findFragmentById(R.id.create_section_container);
        if (requestCode == 97 && resultCode == 79 && page instanceof ChannelCreateFragment) {
            for (Fragment step : ((ChannelCreateFragment) page).getPages()) {
                step.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onSummaryReady(ChannelSummary summary) {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.showLoading(getString(R.string.loading_now));
        ApiClient.getApiService().createChannel(getString(R.string.ibg_kind), SettingsPrefs.getInstance().getSUdid(),
                summary.getName(), summary.getDesc(), summary.getImgID(), summary.getK_status(), summary.getRates(),
                null, null, null, summary.getLabel_name(), summary.getLabel_color(), summary.getKind_auth(),
                summary.getRefundTime(), summary.getRemittanceTime())
                .compose(RxSchedulers.<CreateChannelResult>applySchedulers())
                .compose(this.<CreateChannelResult>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CreateResultSubscriber());
    }

    class CreateResultSubscriber extends ApiSubscriber<CreateChannelResult> {
        @Override
        public void onNext(CreateChannelResult result) {
            loadingDialog.dismiss();
            showToast(CreateSectionActivity.this, "" + result.getMsg());
            if (result.isRet()) {
                EventBus.getDefault().post(new PindaoListEvent("pin_dao_refresh"));
                setResult(RESULT_OK);
                finish();
            }
        }

        @Override
        public void onCompleted() {
        }

        @Override
        protected void onError(ApiException e) {
            loadingDialog.dismiss();
            showToast(CreateSectionActivity.this, e.getErrorMsg());
        }
    }
}
