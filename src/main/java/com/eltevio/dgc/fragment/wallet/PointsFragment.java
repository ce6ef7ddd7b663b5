/*
 * Shows the points balance of one wallet currency and wires up its pay, exchange and details
 * actions. WalletBaseFragment starts the load in initViews, and PointsSubscriber calls bindPoints
 * with each successful result, so the scroll view stays hidden until the first bind. Each bind
 * installs new pay and exchange listeners that capture that PointsApi, and a SettingsPrefs flag
 * can hide the pay row.
 */
package com.eltevio.dgc.fragment.wallet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.eltevio.dgc.entity.api.PointsApi;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

import selnotia.hjlly.R;

public class PointsFragment extends WalletBaseFragment {
    private ScrollView scrollView;
    private TextView umText;
    private TextView payText;
    private TextView exchangeText;
    private TextView nameText;
    private LinearLayout payLayout;
    private LinearLayout exchangeLayout;
    private View topSpace;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_wallet_points_layout, container, false);
    }

    @Override
    public void initViews(View rootView) {
        // The super call creates the loading dialog and requests the points data for the wallet
        // entity.
        super.initViews(rootView);
        scrollView = (ScrollView) rootView.findViewById(R.id.points_sv);
        // Hidden until bindPoints has data to show.
        scrollView.setVisibility(View.GONE);
        umText = (TextView) rootView.findViewById(R.id.points_um_tv);
        payText = (TextView) rootView.findViewById(R.id.points_pay_tv);
        payLayout = (LinearLayout) rootView.findViewById(R.id.points_pay_ll);
        this.topSpace =  rootView.findViewById(R.id.top_space_view);
        exchangeText = (TextView) rootView.findViewById(R.id.points_exchange_tv);
        exchangeLayout = (LinearLayout) rootView.findViewById(R.id.points_exchange_ll);
        nameText = (TextView) rootView.findViewById(R.id.points_name_tv);

        // The details listener needs only the fragment's wallet entity, so it can be attached
        // before any data arrives.
        umText.setOnClickListener(new PointsDetailsClickListener(this));
    }

    @Override
    protected void bindPoints(PointsApi pointsApi) {
        super.bindPoints(pointsApi);
        // isAdded skips results that arrive after the fragment has left its activity, when
        // getString would throw IllegalStateException.
        if (isAdded()) {
            scrollView.setVisibility(View.VISIBLE);
            payLayout.setOnClickListener(new PointsPayClickListener(this, pointsApi));
            exchangeLayout.setOnClickListener(new PointsExchangeClickListener(this,pointsApi));
            // Once hidden, the pay row and spacer are never made visible again by a later bind
            // with the flag off.
            if(SettingsPrefs.getInstance().isClosePay()){
                payLayout.setVisibility(View.GONE);
                this.topSpace.setVisibility(View.GONE);
            }
            // An empty string is passed as the second format argument alongside the point name
            // from SettingsPrefs.
            nameText.setText(String.format(getString(R.string.oc_balance_desc),SettingsPrefs.getInstance().getWalletPointName(),""));
            umText.setText("" + pointsApi.getSum());
            payText.setText(pointsApi.getCurrency_name() + getString(R.string.oc_pay_name));
            exchangeText.setText(pointsApi.getCurrency_name() + getString(R.string.oc_exchange_name));
        }
    }
}
