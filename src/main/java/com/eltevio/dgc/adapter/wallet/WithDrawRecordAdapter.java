/*
 * Backs a list view of withdrawal records, showing the amount, the creation time and an arrival
 * area whose content depends on each record's status code. setItems replaces and addItems appends
 * to the adapter's own list. getView binds each record into a row reused through a holder in its
 * tag. It also attaches a click listener that opens the details activity for that record's draw
 * id.
 */
package com.eltevio.dgc.adapter.wallet;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltevio.dgc.activity.wallet.WithDrawRecordDetailsActivity;
import com.eltevio.dgc.entity.WithDrawRecordInfo;
import com.eltevio.dgc.util.helper.NumberFormatter;

import selnotia.hjlly.R;

import java.util.ArrayList;
import java.util.List;

public class WithDrawRecordAdapter extends BaseAdapter {

	private Context context;

	private List<WithDrawRecordInfo> records;

	public WithDrawRecordAdapter(Context context) {
		this.context = context;
		this.records = new ArrayList<WithDrawRecordInfo>();
	}

	/**
	 * Null input clears all rows; a non-null list replaces them.
	 */
	public void setItems(List<WithDrawRecordInfo> item) {
		records.clear();
		if (item != null) {
			records.addAll(item);
		}
		notifyDataSetChanged();
	}

	public void addItems(List<WithDrawRecordInfo> items) {
		// Notifies even when nothing is added.
		if (items != null) {
			this.records.addAll(items);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vHolder = null;
		if (convertView == null) {
			// Passing the parent with attach set to false lets the row's root layout parameters
			// take effect, while leaving attachment to the list view.
			convertView = LayoutInflater.from(context).inflate(R.layout.withdraw_record_item_layout, parent, false);
			vHolder = new ViewHolder();
			vHolder.num = (TextView) convertView.findViewById(R.id.withdraw_record_num_tv);
			vHolder.flag = (ImageView) convertView.findViewById(R.id.withdraw_record_flag_iv);
			vHolder.time = (TextView) convertView.findViewById(R.id.withdraw_record_time_tv);
			vHolder.arrivalTime = (TextView) convertView.findViewById(R.id.withdraw_record_arrival_time_tv);
			vHolder.arrivalLabel = (TextView) convertView.findViewById(R.id.withdraw_record_arrival_time_text);
			convertView.setTag(vHolder);
		} else {
			vHolder = (ViewHolder) convertView.getTag();
		}

		WithDrawRecordInfo wri = records.get(position);

		String money = wri.getDraw_money();
		if (money != null) {
			vHolder.num.setText("" + NumberFormatter.format(2, money, ""));
		}
		vHolder.time.setText("" + wri.getCreate_time());
		String status = wri.getStatus();
		// Resets the time color before branching, because a status "2" row turns it red and a
		// recycled view would otherwise keep that color for other statuses.
		vHolder.arrivalTime.setTextColor(context.getResources().getColor(R.color.withdraw_text_color));
		// Status "0" hides the flag and shows the label with the estimate time. Status "1" shows
		// the flag with its drawable, the label and the estimate time. Status "2" shows the flag
		// with another drawable, hides the label and puts the reason in red, or empty text if
		// there is none.
		if (status != null && status.equals("0")) {
			vHolder.flag.setVisibility(View.GONE);
			vHolder.arrivalLabel.setVisibility(View.VISIBLE);
			vHolder.arrivalLabel.setText("到账时间");
			vHolder.arrivalTime.setText(wri.getEstimate_time());
		} else if (status != null && status.equals("1")) {
			vHolder.flag.setBackgroundResource(R.drawable.wallet_withdraw_record_process);
			vHolder.flag.setVisibility(View.VISIBLE);
			vHolder.arrivalLabel.setVisibility(View.VISIBLE);
			vHolder.arrivalLabel.setText("预计到账");
			vHolder.arrivalTime.setText(wri.getEstimate_time());
		} else if (status != null && status.equals("2")) {
			vHolder.flag.setBackgroundResource(R.drawable.wallet_withdraw_record_fail);
			vHolder.flag.setVisibility(View.VISIBLE);
			vHolder.arrivalLabel.setVisibility(View.GONE);
			vHolder.arrivalTime.setTextColor(context.getResources().getColor(R.color.red));
			if (wri.getReason() != null) {
				vHolder.arrivalTime.setText(wri.getReason());
			} else {
				vHolder.arrivalTime.setText("");
			}
		}
		// A new listener is set on each bind so a recycled row opens the record it now shows, not
		// the one it held before.
		convertView.setOnClickListener(new ItemClickListener(position, wri));
		return convertView;
	}

	private class ItemClickListener implements View.OnClickListener {
		private int position;
		private WithDrawRecordInfo info;

		public ItemClickListener(int position, WithDrawRecordInfo info) {
			this.position = position;
			this.info = info;
		}

		@Override
		public void onClick(View view) {

			Intent intent = new Intent();
			intent.setClass(view.getContext(), WithDrawRecordDetailsActivity.class);
			// The draw id is put under this adapter's fully qualified class name as the extra key.
			intent.putExtra(WithDrawRecordAdapter.class.getName(), info.getDraw_id());
			view.getContext().startActivity(intent);

		}

	}

	class ViewHolder {
		TextView num;
		ImageView flag;
		TextView time;
		TextView arrivalTime;
		TextView arrivalLabel;
	}
}
