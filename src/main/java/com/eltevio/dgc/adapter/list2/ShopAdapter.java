/*
 * Backs a list view of shops, binding each entry's image, name, notice, address and formatted
 * distance into a row. The list can be replaced with setItems or extended with addItems; both copy
 * into the adapter's own list, so later changes to a caller's list do not reach it. getView reuses
 * rows through a holder stored in each view's tag.
 */
package com.eltevio.dgc.adapter.list2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.entity.ShopInfo;
import com.eltevio.dgc.util.text.DistanceFormat;

import selnotia.hjlly.R;

import java.util.ArrayList;
import java.util.List;

public class ShopAdapter extends BaseAdapter {

	private Context context;

	private List<ShopInfo> shops;

	public ShopAdapter(Context context) {
		this.context = context;
		shops = new ArrayList<ShopInfo>();
	}

	/**
	 * Always clears and notifies, so passing null or an empty list empties the view.
	 */
	public void setItems(List<ShopInfo> shops) {
		this.shops.clear();
		if (shops != null && shops.size() > 0) {
			this.shops.addAll(shops);
		}
		notifyDataSetChanged();
	}

	public void addItems(List<ShopInfo> items) {
		// Unlike setItems, null or empty input returns without notifying, leaving the rows as they
		// were.
		if (items == null || items.size() <= 0) {
			return;
		}

		this.shops.addAll(items);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return shops.size();
	}

	@Override
	public Object getItem(int position) {
		return shops.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vHolder = null;
		if (convertView == null) {
			// Inflated without a parent, so layout parameters on the row's root element are not
			// applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.shop_list_item_layout, null);
			vHolder = new ViewHolder();
			vHolder.logo = (ImageView) convertView.findViewById(R.id.shop_item_logo);
			vHolder.name = (TextView) convertView.findViewById(R.id.shop_name);
			vHolder.notice = (TextView) convertView.findViewById(R.id.shop_notice);
			vHolder.address = (TextView) convertView.findViewById(R.id.shop_addr);
			vHolder.distance = (TextView) convertView.findViewById(R.id.shop_item_distance_tv);
			convertView.setTag(vHolder);
		} else {
			vHolder = (ViewHolder) convertView.getTag();
		}

		// Only ids other than null and "0" are loaded; otherwise clearing cancels any pending load
		// from an earlier row bound to this recycled view.
		if (shops.get(position).getImg_id() != null && !shops.get(position).getImg_id().equals("0")) {
			String cutImgURL = ImageUrlUtil.getImageUrl(context, R.string.comm_cut_img_url, shops.get(position).getImg_id());
			Glide.with(context).load(cutImgURL).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(vHolder.logo);
		} else {
			Glide.clear(vHolder.logo);
		}
		// Empty-string concatenation prints a null field as the text null rather than throwing.
		vHolder.name.setText(""+ shops.get(position).getName());
		vHolder.notice.setText(""+ shops.get(position).getShop_notice());
		vHolder.address.setText(""+ shops.get(position).getAddress());
		vHolder.distance.setText(DistanceFormat.formatDistance(shops.get(position).getDistance()));
		return convertView;
	}

	class ViewHolder {
		ImageView logo;
		TextView name;
		TextView notice;
		TextView address;
		TextView distance;
	}
}
