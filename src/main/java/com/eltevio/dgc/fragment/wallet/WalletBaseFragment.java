package com.eltevio.dgc.fragment.wallet;

import android.graphics.Color;
import android.view.View;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.LifecycleEvent;
import com.eltevio.dgc.activity.basic.BaseFragment2;
import com.eltevio.dgc.activity.wallet.PointsActivity;
import com.eltevio.dgc.entity.WalletEntity;
import com.eltevio.dgc.entity.api.PointsApi;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.dgc.widget.custom.OCTitleLayout;
import com.eltevio.dgc.widget.custom.LoadingDialog;
import com.eltevio.cache.ApiRequest;

import selnotia.hjlly.R;

public abstract class WalletBaseFragment extends BaseFragment2 {
	private WalletEntity walletEntity;
	private OCTitleLayout titleLayout;
	LoadingDialog loadingDialog;

	public void setWalletEntity(WalletEntity walletEntity) {
		this.walletEntity = walletEntity;
	}

	@Override
	public void initViews(View rootView) {
		loadingDialog = new LoadingDialog(rootView.getContext());
		loadData(true);
	}

	private void loadData(boolean isLoadCache) {
		if (getContext() == null) {
			return;
		}
		if(walletEntity == null){
			return;
		}
        loadingDialog.showLoading(getString(R.string.xlistview_header_hint_loading));
        final String token = ""+ SettingsPrefs.getInstance().getSUdid();
		ApiClient.getApiService().getPoints(getString(R.string.ibg_kind), walletEntity.getCurrency_id(), walletEntity.getCurrency_type(),walletEntity.getAccount_id())
                .c(ApiRequest.readCache(isLoadCache, token, PointsApi.class))
                .a(ApiRequest.writeCache(true,token))
				.a(bindUntilEvent(LifecycleEvent.DESTROY)).a(RxSchedulers.applySchedulers()).b(new PointsSubscriber(this));

	}

	protected void bindPoints(PointsApi pointsApi) {
		if (isAdded()) {
			if (getContext() != null) {
				if (getContext() instanceof PointsActivity) {
					titleLayout = ((PointsActivity)getContext()).getTitleLayout();
				}
			}
			if (titleLayout != null) {
				titleLayout.setTitleText("" + pointsApi.getCurrency_name());
				titleLayout.getRightBtn().setTextColor(Color.parseColor(""));
				titleLayout.getRightBtn().setTextSize(12);
				titleLayout.getRightBtn().setText(getString(R.string.oc_point_details));
			}

		}
	}

	public void refresh() {
		if (isAdded()) {
			loadData(false);
		}
	}
}
