/*
 * Shows the cash balance of a wallet and decides whether withdrawal is offered. After
 * WalletBaseFragment loads a PointsApi, bindPoints compares the balance with the minimum
 * withdrawal amount. Below that amount, a hint row appears and the withdraw row's background is
 * recoloured. WithDrawClickListener reads the hint row's visibility to decide whether to ignore
 * taps. Pay, withdraw and record listeners are replaced on every bind, and a settings flag can
 * hide the pay row.
 */
package com.eltevio.dgc.fragment.wallet;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.eltevio.dgc.entity.api.PointsApi;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

import selnotia.hjlly.R;

public class WalletBalanceFragment extends WalletBaseFragment {
	private ScrollView scrollView;
	private TextView umText;// 余额
	private TextView payText;
	private TextView withdrawCountHint;//最低提现额度限制
	private TextView withdrawRecordHint;//提现记录点击查看
	private TextView withdrawQuestion;//提现帮助
	private TextView balanceName;
	private LinearLayout payLayout;
	private LinearLayout exchangeLayout;
	/**
	 * Package-visible so WithDrawClickListener can use its visibility as the signal that
	 * withdrawal is blocked.
	 */
	LinearLayout withdrawHintLayout;//最低提现额度限制
	private View topSpace;

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.fragment_wallet_balance_layout, container, false);
	}

	@Override
	public void initViews(View rootView) {
	    super.initViews(rootView);
		scrollView = (ScrollView) rootView.findViewById(R.id.points_sv);
		// Hidden until the first successful bind.
		scrollView.setVisibility(View.GONE);
		umText = (TextView) rootView.findViewById(R.id.points_um_tv);
		balanceName = (TextView) rootView.findViewById(R.id.balance_name_tv);
		payText = (TextView) rootView.findViewById(R.id.points_pay_tv);
		payLayout = (LinearLayout) rootView.findViewById(R.id.points_pay_ll);
		this.topSpace = rootView.findViewById(R.id.top_space_view);

		exchangeLayout = (LinearLayout) rootView.findViewById(R.id.points_exchange_ll);
		withdrawHintLayout = (LinearLayout)rootView.findViewById(R.id.withdraw_hint_ll);
		withdrawHintLayout.setVisibility(View.GONE);
		withdrawCountHint = (TextView)rootView.findViewById(R.id.withdraw_count_hint_tv);
		withdrawRecordHint = (TextView)rootView.findViewById(R.id.withdraw_record_hint_tv);
		// Wraps the record label text in literal double quotes.
		withdrawRecordHint.setText("\""+getString(R.string.oc_withdraw_record)+"\"");
		withdrawQuestion = (TextView)rootView.findViewById(R.id.withdraw_question_tv);
		withdrawQuestion.setOnClickListener(new MoneyHelpClickListener(this));
	}

	@Override
	protected void bindPoints(PointsApi pointsApi) {
	    super.bindPoints(pointsApi);
		if (isAdded()) {
			scrollView.setVisibility(View.VISIBLE);
			// The minimum amount is formatted into the hint text before the comparison, so the
			// text is set even if parsing fails below.
			withdrawCountHint.setText(String.format(getString(R.string.oc_withdraw_count_limit),pointsApi.getDraw_money()));
			try {
				// Both values are parsed as doubles. For example, a sum of "5.5" against a minimum
				// of "10" shows the hint, while "10" against "10" counts as enough. A value that
				// does not parse throws, and the catch below handles it.
				if(Double.valueOf(pointsApi.getSum()) < Double.valueOf(pointsApi.getDraw_money())){
					withdrawHintLayout.setVisibility(View.VISIBLE);
					// mutate gives this view its own drawable, so recolouring it leaves other
					// users of the same background unchanged. A background that is not a
					// GradientDrawable throws ClassCastException, which the catch handles.
					GradientDrawable exchangeBackground = (GradientDrawable) exchangeLayout.getBackground().mutate();
					exchangeBackground.setColor(Color.parseColor("#cccccc"));
				}else{
					withdrawHintLayout.setVisibility(View.GONE);
					// Setting the drawable resource again replaces the recoloured background left
					// by an earlier low-balance bind.
					exchangeLayout.setBackgroundResource(R.drawable.wallet_corners_green_drawable);
					com.nineoldandroids.view.ViewHelper.setAlpha(exchangeLayout,1.0F);
				}
			} catch (Exception e) {
				com.waychel.tools.log.Logger.error(e.getMessage(),e);
				withdrawHintLayout.setVisibility(View.GONE);
				exchangeLayout.setVisibility(View.GONE);
				withdrawQuestion.setVisibility(View.GONE);
			}
			// These listeners capture this pointsApi, so taps always act on the data from the
			// latest bind.
			payLayout.setOnClickListener(new PrePayClickListener(this,pointsApi));
			exchangeLayout.setOnClickListener(new WithDrawClickListener(this,pointsApi));
			withdrawRecordHint.setOnClickListener(new WithDrawRecordClickListener(this));
			// Same pattern as PointsFragment, but controlled by the money-pay flag instead of the
			// points-pay flag.
			if(SettingsPrefs.getInstance().isCloseMoneyPay()){
				payLayout.setVisibility(View.GONE);
				this.topSpace.setVisibility(View.GONE);
			}
			balanceName.setText(String.format(getString(R.string.oc_balance_desc),getString(R.string.oc_wallet_bag),""+getString(R.string.oc_yuan)+""));
			umText.setText("" + pointsApi.getSum());
		}
	}
}
