/*
 * Binds a list of points transactions to rows that show a month header, day and time, an avatar, a
 * signed amount and a title. Callers fill the list with setItems or addItems. getView then reads
 * each entity by position and compares it with the entity before it to decide whether the month
 * header is shown. Each bound row gets its own ItemClickListener holding that row's entity, which
 * opens the detail screen on tap.
 */
package com.eltevio.dgc.adapter.wallet;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.activity.arrival.ArrivalPointDetailActivity;
import com.eltevio.dgc.entity.PointsDetailsEntity;
import com.waychel.tools.widget.CircleImageView;

import selnotia.util.DateUtil;
import selnotia.hjlly.R;

import java.util.ArrayList;
import java.util.List;

public class PointsDetailsAdapter extends BaseAdapter {

	private Context context;

	private List<PointsDetailsEntity> items;

	public PointsDetailsAdapter(Context context) {
		this.context = context;
		// Starts empty, so getCount is 0 until items arrive.
		items = new ArrayList<PointsDetailsEntity>();
	}

	/**
	 * Copies the given entries into the adapter's own list after clearing it, so a null argument
	 * simply leaves the list empty; either way the view is told to redraw.
	 */
	public void setItems(List<PointsDetailsEntity> item) {
		items.clear();
		if (item != null) {
			items.addAll(item);
		}
		notifyDataSetChanged();
	}

	/**
	 * Appends to the current list without clearing it; null adds nothing but still triggers a
	 * redraw.
	 */
	public void addItems(List<PointsDetailsEntity> items) {
		if (items != null) {
			this.items.addAll(items);
		}
		notifyDataSetChanged();
	}


	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever entries are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.points_details_item_layout, parent, false);
			convertView.setBackgroundResource(R.drawable.list_item_gray_selector);
			vHolder = new ViewHolder();
			vHolder.title = (TextView) convertView.findViewById(R.id.points_details_title_tv);
			vHolder.time = (TextView) convertView.findViewById(R.id.points_details_time_tv);
			vHolder.day = (TextView) convertView.findViewById(R.id.points_details_day_tv);
			vHolder.num = (TextView) convertView.findViewById(R.id.points_details_num_tv);
			vHolder.head = (CircleImageView) convertView.findViewById(R.id.points_details_head_civ);
			convertView.setTag(vHolder);
		} else {
			vHolder = (ViewHolder) convertView.getTag();
		}

		// The month view is looked up on every call rather than cached in the holder.
		TextView tv = (TextView) convertView.findViewById(R.id.points_details_month_tv);

		PointsDetailsEntity pde = items.get(position);
		// The stored time is multiplied by 1000 before each formatting call, e.g. 1,600,000,000
		// becomes 1,600,000,000,000.
		long time = pde.getCreate_time_i();
		// For month labels A, A, B the header appears on rows 0 and 2 only, which works as
		// grouping only if entries of one month are adjacent. Visibility is set in every branch
		// because a recycled row keeps its previous state.
		if (position == 0) {
			String s = DateUtil.formatMonthLabel(time * 1000);
			s = "" + s;
			tv.setVisibility(View.VISIBLE);
			tv.setText("" + s);
		} else {
			long time2 = items.get(position - 1).getCreate_time_i();
			// show the month header only when it differs from the previous item's month
			if (!DateUtil.formatMonthLabel(time * 1000)
					.equals(DateUtil.formatMonthLabel(time2 * 1000))) {
				tv.setText("" + DateUtil.formatMonthLabel(time * 1000));
				tv.setVisibility(View.VISIBLE);
			} else {
				tv.setVisibility(View.GONE);

			}

		}
		// The day label is split: its first two characters go to the day view and the rest to the
		// time view, so an eight-character label gives two and six; a label shorter than two
		// characters would make substring throw.
		String ds = DateUtil.formatDayLabel(pde.getCreate_time_i() * 1000);
		if (ds != null || ds != "") {
			vHolder.day.setText("" + ds.substring(0, 2));
			vHolder.time.setText("" + ds.substring(2, ds.length()));
		}

		// With no tx_id the avatar view is left as it was.
		if (pde.getTx_id() != null && !pde.getTx_id().equals("")) {
			String cutLogoURL = ImageUrlUtil.getImageUrl(context, R.string.comm_cut_img_url, pde.getTx_id());
			Glide.with(context).load(cutLogoURL).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(vHolder.head);
		}
		String integral = pde.getIntegral();
		// order_from 0 marks a gain: an integral of "20" shows as "+20", and any other order_from
		// shows "-20".
		if (pde.getOrder_from() == 0) {
			integral = "+" + integral;
		} else {
			integral = "-" + integral;
		}
		vHolder.num.setText(integral);
		vHolder.title.setText(""+ pde.getOrder_name());
		// A new listener per bind, so a tap acts on the entity shown now rather than one bound
		// before the row was recycled.
		convertView.setOnClickListener(new ItemClickListener(position, pde));

		return convertView;
	}
	private class ItemClickListener implements View.OnClickListener {
		private int position;
		private PointsDetailsEntity entity;

		public ItemClickListener(int position, PointsDetailsEntity entity) {
			this.position = position;
			this.entity = entity;
		}

		@Override
		public void onClick(View view) {
			// Opens the detail screen only when order_sn is set, passing order_id under the detail
			// activity's class name as the extra key.
			if (entity.getOrder_sn() != null) {
				Intent intent = new Intent();
				intent.setClass(view.getContext(), ArrivalPointDetailActivity.class);
				intent.putExtra(ArrivalPointDetailActivity.class.getName(), entity.getOrder_id());
				view.getContext().startActivity(intent);
			}

		}

	}
	/**
	 * Holds the child views found at inflation and is stored as the row's tag.
	 */
	class ViewHolder {
		TextView title;
		TextView time;
		TextView day;
		TextView num;
		CircleImageView head;
	}
}
