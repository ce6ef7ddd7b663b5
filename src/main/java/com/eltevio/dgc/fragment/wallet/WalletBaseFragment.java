/*
 * Base for the wallet fragments. It loads the PointsApi for the WalletEntity set before initViews,
 * shows a loading dialog, and passes results to PointsSubscriber, which calls bindPoints. The
 * request first emits any cached copy stored under a key built from getSUdid and the currency id,
 * writes fresh results to that key, and stops delivering once the fragment is destroyed.
 * Subclasses extend bindPoints to fill in their own views; this base only sets the title bar when
 * the host is PointsActivity.
 */
package com.eltevio.dgc.fragment.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.LifecycleEvent;
import com.eltevio.dgc.activity.basic.BaseTemplateFragment;
import com.eltevio.dgc.activity.wallet.PointsActivity;
import com.eltevio.dgc.activity.wallet.PointsDetailsActivity;
import com.eltevio.dgc.adapter.wallet.WalletAdapter;
import com.eltevio.dgc.entity.WalletEntity;
import com.eltevio.dgc.entity.api.PointsApi;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.dgc.widget.custom.OCTitleLayout;
import com.eltevio.dgc.widget.custom.LoadingDialog;
import com.eltevio.cache.ApiRequest;

import selnotia.hjlly.R;

public abstract class WalletBaseFragment extends BaseTemplateFragment {
	private WalletEntity walletEntity;
	private OCTitleLayout titleLayout;
	/**
	 * Package-visible so PointsSubscriber can dismiss it.
	 */
	LoadingDialog loadingDialog;

	/**
	 * Must be called before initViews; with no entity, loadData returns early and the fragment
	 * stays empty.
	 */
	public void setWalletEntity(WalletEntity walletEntity) {
		this.walletEntity = walletEntity;
	}

	@Override
	public void initViews(View rootView) {
		loadingDialog = new LoadingDialog(rootView.getContext());
		// The first load may start from the cache, while refresh passes false.
		loadData(true);
	}

	private void loadData(boolean isLoadCache) {
		if (getActivity() == null) {
			return;
		}
		if(walletEntity == null){
			return;
		}
        loadingDialog.showLoading(getString(R.string.xlistview_header_hint_loading));
        final String cacheKey = ""+ SettingsPrefs.getInstance().getSUdid() + "_" + walletEntity.getCurrency_id();
		// When readCache yields a value, it is emitted ahead of the network result, so bindPoints
		// can run twice for one load.
		ApiClient.getApiService().getPoints(getString(R.string.ibg_kind), walletEntity.getCurrency_id(), walletEntity.getCurrency_type(),walletEntity.getAccount_id())
                .startWith(ApiRequest.readCache(isLoadCache, cacheKey, PointsApi.class))
                .compose(ApiRequest.<PointsApi>writeCache(true,cacheKey))
				.compose(this.<PointsApi>bindUntilEvent(LifecycleEvent.DESTROY)).compose(RxSchedulers.<PointsApi>applySchedulers()).subscribe(new PointsSubscriber(this));

	}

	protected void bindPoints(PointsApi pointsApi) {
		if (isAdded()) {
			if (getActivity() != null) {
				if (getActivity() instanceof PointsActivity) {
					titleLayout = ((PointsActivity)getActivity()).getTitleLayout();
				}
			}
			// titleLayout keeps its value from an earlier bind, so the title is updated again on
			// every result.
			if (titleLayout != null) {
				titleLayout.setTitleText("" + pointsApi.getCurrency_name());
				titleLayout.getRightBtn().setTextColor(Color.parseColor("#ffffff"));
				titleLayout.getRightBtn().setTextSize(12);
				titleLayout.getRightBtn().setText(getString(R.string.oc_point_details));
			}

		}
	}

	public void openDetails() {
		Intent intent = new Intent(getActivity(), PointsDetailsActivity.class);
		intent.putExtra(WalletAdapter.class.getName(), walletEntity);
		startActivity(intent);
	}

	/**
	 * A refresh skips the cache read but still writes the fresh result to the cache.
	 */
	public void refresh() {
		if (isAdded()) {
			loadData(false);
		}
	}
}
